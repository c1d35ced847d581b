/*
 * Holds an ad unit's format string, which stays mutable after construction.
 */
package unnamed;

public class AdUnitConfig {
    public String format;

    public AdUnitConfig(String format) {
        this.format = format;
    }
}
