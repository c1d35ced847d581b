/*
 * Timer task that, when it fires, empties the registry's trackers, calls the callback if one is
 * set, and cancels its own timer so that the timer runs nothing more.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

public class DelayedCompletionTask extends TimerTask {
    public final VisibilityTrackerRegistry registry;
    public final CompletionCallback callback;
    public final Timer timer;

    public DelayedCompletionTask(VisibilityTrackerRegistry registry, CompletionCallback callback, Timer timer) {
        this.registry = registry;
        this.callback = callback;
        this.timer = timer;
    }

    @Override
    public void run() {
        registry.trackers.clear();
        if (callback != null) {
            callback.onComplete();
        }
        timer.cancel();
    }
}
