/*
 * A CompletableFuture that also runs executor-bound listeners once it completes, in the order they
 * were added. Listeners added after completion are dispatched right away.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class TimedFuture extends CompletableFuture<Object> {
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private boolean fired;

    public TimedFuture() {
        // Registered at construction, so fire runs on the first completion, whether normal or
        // exceptional.
        whenComplete((value, error) -> fire());
    }

    // Listeners run in the order they were added (CompletableFuture runs dependents last first).
    public void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (listeners) {
            // Checked under the same lock fire uses, so each listener is either queued before
            // fired flips or run here, never both.
            if (!fired) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    private void fire() {
        synchronized (listeners) {
            // Once fired is set, no more tasks are queued, so the list can be walked outside the
            // lock.
            fired = true;
        }
        for (Runnable task : listeners) {
            task.run();
        }
    }
}
