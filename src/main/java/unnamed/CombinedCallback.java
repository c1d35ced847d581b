/*
 * Runs its task on the given executor and then completes the combined future with null, so the
 * future finishes only after the task.
 */
package unnamed;

import java.util.concurrent.Executor;

public class CombinedCallback implements Runnable {
    public final CombinedFuture future;
    public final Runnable task;
    public final Executor executor;

    public CombinedCallback(CombinedFuture future, Runnable task, Executor executor) {
        this.future = future;
        this.task = task;
        this.executor = executor;
    }

    @Override
    public void run() {
        executor.execute(() -> {
            task.run();
            future.complete(null);
        });
    }
}
