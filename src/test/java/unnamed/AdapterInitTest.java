/*
 * Exercises adapter initialization through TaskDispatcher kinds 8, 9 and 10 under Robolectric.
 * setUp wires an AdapterInitializer whose work and callbacks run inline, whose timeouts run on a
 * real one-thread scheduler, and whose errors, CUI events and status bundles land in test fields.
 * start wraps an adapter config in initializer settings, dispatches kind 8 and blocks on a latch
 * the status callback releases. Flag tests commit a preference and then reload Flags, in that
 * order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdapterInitTest {
    /**
     * Never calls its listener, so only the initializer's timeout can finish this adapter.
     */
    public static class SilentAdapter extends AdapterWrapper {
        public void initialize(Context context, AdapterInitListener listener, List<AdapterFormatConfig> formats) {
        }
    }

    Context ctx = RuntimeEnvironment.getApplication();
    AdapterInitializer init = new AdapterInitializer();
    List<CuiEvent> events = new ArrayList<>();
    CountDownLatch done = new CountDownLatch(1);
    Bundle statuses;
    Throwable sunk;

    @Before
    public void setUp() {
        Flags.initialize(ctx);
        init.context = ctx;
        // Running tasks inline makes initialization and callbacks finish on the test thread inside
        // run.
        init.initExecutor = init.callbackExecutor = Runnable::run;
        // A real thread, so a timeout fires apart from the test thread; tearDown stops it so no
        // thread outlives the test.
        init.timeoutScheduler = new ScheduledThreadPoolExecutor(1);
        init.statusLogger = new AdapterStatusLogger();
        init.tracker = new AdapterStatusLogger();
        init.adapterFactory = new AdapterFactory();
        init.errorSink = e -> sunk = e;
        init.cuiMonitor = new CuiMonitor(ctx) {
            public void report(CuiEvent event) {
                events.add(event);
            }
        };
        // The latch lets start wait for statuses that may arrive on the timeout thread.
        init.statusCallbacks.add(b -> {
            statuses = b;
            done.countDown();
        });
    }

    @After
    public void tearDown() {
        init.timeoutScheduler.shutdownNow();
    }

    Bundle start(String config) throws Exception {
        new TaskDispatcher(new InitializerHandle(init), 8, "{\"initializer_settings\":{\"config\":" + config + "}}").run();
        // Fails the test instead of hanging when no status bundle arrives within five seconds.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return statuses;
    }

    @Test
    public void kind8ReportsReadyAndFailedAdapters() throws Exception {
        // A class that loads reports ready, while the unknown class no.Such reports not ready with
        // a fixed description.
        Bundle s = start("{\"unnamed.StandInAdapter\":{\"data\":[{\"format\":\"banner\",\"data\":{\"k\":\"v\"}}]},\"no.Such\":{}}");
        assertTrue(s.getBundle("unnamed.StandInAdapter").getBoolean("ready"));
        assertFalse(s.getBundle("no.Such").getBoolean("ready"));
        assertEquals("Failed to create Adapter.", s.getBundle("no.Such").getString("description"));
        assertTrue(events.get(events.size() - 1).success);
    }

    @Test
    public void errorDetailsAddTheCreationMessage() throws Exception {
        UtilityCodec.getFlagsPrefs(ctx).edit().putBoolean("ADAPTER_ERROR_DETAILS", true).commit();
        // Reloading after the commit is what makes the stored flag take effect.
        Flags.initialize(ctx);
        Bundle s = start("{\"no.Such\":{}}");
        assertEquals("Failed to create Adapter. java.lang.ClassNotFoundException: no.Such", s.getBundle("no.Such").getString("description"));
    }

    @Test
    public void silentAdapterTimesOut() throws Exception {
        UtilityCodec.getFlagsPrefs(ctx).edit().putLong("ADAPTER_INIT_TIMEOUT_SECONDS", 1L).commit();
        Flags.initialize(ctx);
        // The nested class is given by its binary name with $; with a one-second timeout the
        // silent adapter ends with Timeout.
        Bundle s = start("{\"unnamed.AdapterInitTest$SilentAdapter\":{}}");
        assertEquals("Timeout.", s.getBundle("unnamed.AdapterInitTest$SilentAdapter").getString("description"));
    }

    @Test
    public void malformedJsonFailsTheInitEvent() {
        UtilityCodec.getFlagsPrefs(ctx).edit().putBoolean("ADAPTER_STATUS_LOGGING", true).commit();
        Flags.initialize(ctx);
        // Dispatched without start, since this test checks the error sink, the status logger and
        // the CUI event rather than a status bundle.
        new TaskDispatcher(new InitializerHandle(init), 8, "{oops").run();
        assertTrue(sunk instanceof JSONException);
        assertEquals("MalformedJson", init.statusLogger.pendingEvents.get(0).get("aair"));
        assertFalse(events.get(0).success);
    }

    @Test
    public void kind9RecordsElapsedTime() {
        Bundler bundler = new Bundler();
        // Passes a start time 250 ms back; exactly 250 holds because Robolectric's clock stands
        // still unless the test advances it.
        new TaskDispatcher(bundler, 9, SystemClock.elapsedRealtime() - 250L).run();
        assertEquals(250L, bundler.bundle.getLong("cld_r"));
    }

    @Test
    public void kind10HandsStatusesToCallback() {
        // The second argument, 7, is what later comes back as the latency of status a.
        init.updateStatus("a", 7, "ok", true);
        new TaskDispatcher(init, 10, init.statusCallbacks.get(0)).run();
        assertEquals(7, statuses.getBundle("a").getInt("latency"));
    }

    @Test
    public void kind10OnlyLogsRemoteException() {
        RemoteException error = new RemoteException("gone");
        // The callback throws a checked RemoteException; kind 10 must log it under Ads with the
        // same throwable instead of letting it escape run.
        new TaskDispatcher(init, 10, (AdapterStatusCallback) b -> {
            throw error;
        }).run();
        assertSame(error, ShadowLog.getLogsForTag("Ads").get(0).throwable);
    }
}
