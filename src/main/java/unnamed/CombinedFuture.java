/*
 * Waits for every future in the list and then runs callback once. remaining starts at the list
 * size and each completion listener decrements it; the listener that reaches zero runs callback on
 * the thread that completed that future. callback must be assigned before start.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

public class CombinedFuture extends CompletableFuture<Object> {
    public final FutureList futures;
    public final boolean allMustSucceed;
    public final boolean collectsValues;
    public Runnable callback;
    private final AtomicInteger remaining;

    public CombinedFuture(FutureList futures, boolean allMustSucceed, boolean collectsValues) {
        this.futures = futures;
        this.allMustSucceed = allMustSucceed;
        this.collectsValues = collectsValues;
        remaining = new AtomicInteger(futures.size());
    }

    public void start() {
        // An empty list never triggers a listener, so callback runs here directly.
        if (futures.isEmpty()) {
            callback.run();
        }
        for (TimedFuture future : futures) {
            future.addListener(() -> {
                if (remaining.decrementAndGet() == 0) {
                    callback.run();
                }
            }, Runnable::run);
        }
    }
}
