/*
 * Wraps an Android Handler; post queues each task to run on that handler's thread.
 */
package unnamed;

import android.os.Handler;

public class LooperHandler {
    public Handler handler;

    public LooperHandler(Handler handler) {
        this.handler = handler;
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
