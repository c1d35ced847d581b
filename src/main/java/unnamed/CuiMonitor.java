/*
 * Collects CUI monitoring events and flushes them. report hands each event to the shared
 * background scheduler as a TaskDispatcher task. run swaps the accumulated log for an empty one
 * under EVENT_LOCK and then logs how many entries it held.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CuiMonitor implements Runnable {
    public static final Object INIT_LOCK = new Object();
    public static final Object EVENT_LOCK = new Object();

    public boolean started;
    public final Context context;
    public String appId;
    public long appVersion;
    public SessionTracker sessionTracker = new SessionTracker();
    public ProtoBuilder eventLog = new ProtoBuilder(new CuiEventLog());
    public SdkInfo sdkInfo = new SdkInfo("1.0");
    public AdUnitConfigs adUnitConfigs = new AdUnitConfigs();
    public List<Object> recentEvents = new ArrayList<>();

    public CuiMonitor(Context context) {
        this.context = context;
    }

    public static boolean isEnabled() {
        return (Boolean) Flags.CUI_MONITOR_ENABLED.get();
    }

    public void report(CuiEvent event) {
        // Returns at once; the event is handled later on the scheduler's thread.
        BackgroundExecutors.scheduler.execute(new TaskDispatcher(this, 19, event));
    }

    @Override
    public void run() {
        CuiEventLog sent;
        synchronized (EVENT_LOCK) {
            // Build and replacement happen under one lock, so no other holder of EVENT_LOCK can
            // run between them.
            sent = (CuiEventLog) eventLog.build();
            eventLog = new ProtoBuilder(new CuiEventLog());
        }
        BaseLog.debug("CuiMonitor sent " + sent.getEntryCount() + " events");
    }
}
