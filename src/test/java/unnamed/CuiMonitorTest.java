/*
 * Tests CuiMonitor's event log: reporting, the size limit, the enable flag, session stamping and
 * sending. Kind 19 dispatches add events synchronously, while report goes through
 * BackgroundExecutors.scheduler, whose queue is cleared before and after each test so scheduled
 * runs do not carry over.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CuiMonitorTest {
    Context ctx = RuntimeEnvironment.getApplication();
    CuiMonitor m = new CuiMonitor(ctx);

    @Before
    public void on() {
        dropPeriodicRuns();
        flag("CUI_MONITOR_ENABLED", true);
    }

    @After
    public void dropPeriodicRuns() {
        BackgroundExecutors.scheduler.getQueue().clear();
    }

    void flag(String key, boolean value) {
        UtilityCodec.getFlagsPrefs(ctx).edit().putBoolean(key, value).commit();
        // Reloading is what makes the committed value visible to Flags.
        Flags.initialize(ctx);
    }

    static CuiEvent event(String adUnitId, int type) {
        CuiEvent e = new CuiEvent();
        e.adUnitId = adUnitId;
        e.type = type;
        e.label = "l" + type;
        return e;
    }

    void add(CuiEvent e) {
        new TaskDispatcher(m, 19, e).run();
    }

    CuiEventLog log() {
        return (CuiEventLog) m.eventLog.message;
    }

    @Test
    public void reportLogsEachEventWithItsFieldsAndFormat() throws Exception {
        m.adUnitConfigs.put("u1", new AdUnitConfig("banner"));
        m.report(event("u1", 1));
        m.report(event("u2", 2));
        // Waits on an empty task queued after the two reports, relying on it finishing after them.
        BackgroundExecutors.scheduler.submit(() -> {}).get();
        assertEquals(2, log().getEntryCount());
        // One task stays in the scheduler queue afterwards, which on and dropPeriodicRuns clear.
        assertEquals(1, BackgroundExecutors.scheduler.getQueue().size());
        CuiEventProto first = log().entries.get(0).event, second = log().entries.get(1).event;
        assertEquals("u1", first.adUnitId);
        assertEquals(1, first.type);
        assertEquals("l1", first.label);
        assertEquals("banner", first.adFormat);
        assertEquals("android", first.platform);
        assertEquals("u2", second.adUnitId);
        assertEquals("l2", second.label);
        // u2 has no AdUnitConfig, so its format is empty, and with session tracking off no session
        // id is set.
        assertEquals("", second.adFormat);
        assertNull(first.sessionId);
    }

    @Test
    public void eventsPastMaxAreDropped() {
        UtilityCodec.getFlagsPrefs(ctx).edit().putInt("CUI_MAX_EVENTS", 1).commit();
        Flags.initialize(ctx);
        add(event("u1", 1));
        add(event("u2", 2));
        // With CUI_MAX_EVENTS at 1 the later event is dropped, not the earlier one.
        assertEquals(1, log().getEntryCount());
        assertEquals("u1", log().entries.get(0).event.adUnitId);
    }

    @Test
    public void nullEventOrDisabledMonitorAddsNothing() {
        add(null);
        // A null event still starts the monitor, and neither it nor the event sent while disabled
        // reaches the log.
        assertTrue(m.started);
        flag("CUI_MONITOR_ENABLED", false);
        add(event("u1", 1));
        assertEquals(0, log().getEntryCount());
    }

    @Test
    public void sessionTrackingStampsEvents() {
        flag("CUI_SESSION_TRACKING", true);
        add(event("u1", 1));
        CuiEventProto e = log().entries.get(0).event;
        assertNotNull(e.sessionId);
        // The event carries the tracker's own session id and the very same sessionInfo object.
        assertEquals(m.sessionTracker.sessionId, e.sessionId);
        assertSame(m.sessionTracker.sessionInfo, e.sessionInfo);
    }

    @Test
    public void runSendsAndEmptiesTheLog() {
        add(event("u1", 1));
        CuiEventLog sent = (CuiEventLog) m.eventLog.build();
        add(event("u2", 2));
        // The built log keeps one entry although another event was added after build.
        assertEquals(1, sent.getEntryCount());
        // run empties the log and logs how many events it sent, two here.
        m.run();
        assertEquals(0, log().getEntryCount());
        assertEquals("CuiMonitor sent 2 events", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }
}
