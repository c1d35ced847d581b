/*
 * Pairs a listener with a volatile stopped flag that stop sets and nothing here clears.
 */
package unnamed;

public class VisibilityTracker {
    public volatile boolean stopped;
    public final VisibilityListener listener;

    public VisibilityTracker(VisibilityListener listener) {
        this.listener = listener;
    }

    public void stop() {
        stopped = true;
    }
}
