/*
 * Timeout form of the init listener: when run, it finishes with "Timeout." and not ready, unless
 * success or failure already completed the shared future.
 */
package unnamed;

public class AdapterTimeoutListener extends AdapterInitListener implements Runnable {
    public AdapterTimeoutListener(long startMs, Object lock, String name, ResultFuture resultFuture, AdapterInitializer initializer, CuiEventBuilder event) {
        super(startMs, lock, name, resultFuture, initializer, event);
    }

    @Override
    public void run() {
        finish("Timeout.", false);
    }
}
