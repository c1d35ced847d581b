/*
 * Reports one adapter's initialization result back to AdapterInitializer. The success and failure
 * callbacks both go through finish, which runs under the lock it shares with the matching timeout
 * listener. There it records latency and status, reports a CUI event and completes resultFuture.
 */
package unnamed;

import android.os.RemoteException;
import android.os.SystemClock;

public class AdapterInitListener {
    public final long startMs;
    public final Object lock;
    public final String name;
    public final ResultFuture resultFuture;
    public final AdapterInitializer initializer;
    public final CuiEventBuilder event;

    public AdapterInitListener(long startMs, Object lock, String name, ResultFuture resultFuture, AdapterInitializer initializer, CuiEventBuilder event) {
        this.startMs = startMs;
        this.lock = lock;
        this.name = name;
        this.resultFuture = resultFuture;
        this.initializer = initializer;
        this.event = event;
    }

    public void onInitializationSucceeded() {
        // Success carries an empty description.
        finish("", true);
    }

    public void onInitializationFailed(String message) throws RemoteException {
        finish(message, false);
    }

    // Only the first of init success, init failure and timeout records the adapter's status.
    void finish(String description, boolean ready) {
        synchronized (lock) {
            if (resultFuture.isDone()) {
                return;
            }
            // Latency is the time since startMs, e.g. a start of 1000 and a current time of 1350
            // give 350 ms, narrowed to int.
            initializer.updateStatus(name, (int) (SystemClock.elapsedRealtime() - startMs), description, ready);
            event.setSuccess(ready);
            initializer.cuiMonitor.report(event.build());
            // Completing the future last makes any later finish call return early at the isDone
            // check.
            resultFuture.complete(ready);
        }
    }
}
