/*
 * Immutable pair of a settings JSON string and the time it was last updated, in milliseconds.
 */
package unnamed;

public class AppSettings {
    public final String json;
    public final long lastUpdateMs;

    public AppSettings(String json, long lastUpdateMs) {
        this.json = json;
        this.lastUpdateMs = lastUpdateMs;
    }
}
