/*
 * Collects adapter start-up log events as timestamped string maps and records which adapters
 * started. Events are queued only while ADAPTER_STATUS_LOGGING is on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdapterStatusLogger {
    public final List<HashMap> pendingEvents = new ArrayList<>();
    public final List<String> startedAdapters = new ArrayList<>();

    public HashMap newEventMap() {
        HashMap<String, String> event = new HashMap<>();
        // The timestamp is wall-clock milliseconds, written as a decimal string.
        event.put("ts", String.valueOf(System.currentTimeMillis()));
        return event;
    }

    public void logStart(String adapterName) {
        queue("aais", "adapter", adapterName);
    }

    public void onInitFailed(String reason) {
        queue("aaia", "aair", reason);
    }

    public synchronized void onAdapterStarted(String adapterName) {
        startedAdapters.add(adapterName);
    }

    private synchronized void queue(String action, String key, String value) {
        // With the flag off the event is dropped, not deferred; with it on, logStart("x") queues
        // ts, action aais and adapter x.
        if ((Boolean) Flags.ADAPTER_STATUS_LOGGING.get()) {
            HashMap event = newEventMap();
            event.put("action", action);
            event.put(key, value);
            pendingEvents.add(event);
        }
    }
}
