/*
 * Immutable session start time in milliseconds, as SessionTracker.start fills it.
 */
package unnamed;

public class SessionInfo {
    public final long startTimeMs;

    public SessionInfo(long startTimeMs) {
        this.startTimeMs = startTimeMs;
    }
}
