/*
 * Immutable Timestamp holding two long values, durationUs and startUs, fixed at construction.
 */
package unnamed;

public class RealClock implements Timestamp {
    public final long durationUs;
    public final long startUs;

    public RealClock(long durationUs, long startUs) {
        this.durationUs = durationUs;
        this.startUs = startUs;
    }
}
