/*
 * Shared state for adapter start-up: executors, loggers, the adapter factory and a table of
 * per-adapter statuses. Listeners call updateStatus as each adapter finishes, and readers take
 * snapshots through getStatuses. Both methods synchronize on the instance, so the table is never
 * read while it is being changed.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class AdapterInitializer {
    public Context context;
    public ScheduledExecutorService timeoutScheduler;
    public Executor callbackExecutor;
    public Executor initExecutor;
    public AdapterStatusLogger statusLogger;
    public AdapterStatusLogger tracker;
    public AdapterFactory adapterFactory;
    public ErrorSink errorSink;
    public CuiMonitor cuiMonitor;
    public List<AdapterStatusCallback> statusCallbacks = new ArrayList<>();
    private final Bundle statuses = new Bundle();

    public synchronized void updateStatus(String name, int latencyMs, String description, boolean ready) {
        Bundle status = new Bundle();
        status.putInt("latency", latencyMs);
        status.putString("description", description);
        status.putBoolean("ready", ready);
        // A later update for the same name replaces the earlier entry.
        statuses.putBundle(name, status);
    }

    public synchronized Bundle getStatuses() {
        // Returns a copy, so callers can keep or iterate it while updates go on.
        return new Bundle(statuses);
    }
}
