/*
 * Finishes an adapter initialization. It marks the event successful and reports it to the
 * initializer's monitor. Then it queues one TaskDispatcher per status callback, with the stored
 * kind, on the callback executor.
 */
package unnamed;

public class InitCompleteTask implements Runnable {
    public final AdapterInitializer initializer;
    public final int kind;
    public final CuiEventBuilder event;

    public InitCompleteTask(AdapterInitializer initializer, int kind, CuiEventBuilder event) {
        this.initializer = initializer;
        this.kind = kind;
        this.event = event;
    }

    @Override
    public void run() {
        event.setSuccess(true);
        initializer.cuiMonitor.report(event.build());
        for (AdapterStatusCallback callback : initializer.statusCallbacks) {
            initializer.callbackExecutor.execute(new TaskDispatcher(initializer, kind, callback));
        }
    }
}
