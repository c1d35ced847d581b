/*
 * Drives many TaskDispatcher kinds, plus an unknown one, against small real or recording
 * collaborators. run dispatches on the calling thread; result passes a TaskCompletion as the
 * second argument and blocks on it, so failures surface as ExecutionException. Most tests assert
 * on got, the list that callbacks and Recorder append to.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.metrics.*;
import android.os.*;
import android.view.View;
import android.widget.FrameLayout;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> got = new ArrayList<>();

    /**
     * Records each transaction as its code, a string, an int and the parcelled error message, and
     * each death recipient linked to it.
     */
    class Recorder extends Binder {
        IInterface local;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface("cb");
            got.addAll(List.of(code, data.readString(), data.readInt(), AdErrorInfo.CREATOR.createFromParcel(data).message));
            return true;
        }

        @Override
        public void linkToDeath(DeathRecipient recipient, int flags) {
            got.add(recipient);
        }

        @Override
        public IInterface queryLocalInterface(String descriptor) {
            // Null unless a test sets local, so clients treat this binder as remote by default.
            return local;
        }
    }

    private void run(Object first, int kind, Object second) {
        new TaskDispatcher(first, kind, second).run();
    }

    private Object result(Object first, int kind) throws Exception {
        TaskCompletion completion = new TaskCompletion();
        run(first, kind, completion);
        return completion.get();
    }

    @Test
    public void kinds3And4() throws Exception {
        ValueDispatcher d = new ValueDispatcher();
        // Appends the current thread's name, showing where each value was delivered.
        d.listener = v -> got.add(v + Thread.currentThread().getName());
        run(d, 3, 1);
        // With state 1, kind 3 delivers nothing: the second recorded value comes from the kind 4
        // run on thread T.
        d.state = 1;
        run(d, 3, 2);
        HandlerThread t = new HandlerThread("T");
        t.start();
        d.handler = new LooperHandler(new Handler(t.getLooper()));
        d.value = 5;
        // Kind 4 transforms the stored value, 5 to 50, and delivers it through the handler on
        // thread T.
        run(d, 4, (ValueTransform) v -> v * 10);
        // The posted delivery runs only once T's looper is idled under Robolectric.
        shadowOf(t.getLooper()).idle();
        t.quit();
        t.join();
        // After T quits, the transform still updates the value, 50 to 51.
        run(d, 4, (ValueTransform) v -> v + 1);
        assertEquals(List.of("1" + Thread.currentThread().getName(), "50T", 51), List.of(got.get(0), got.get(1), d.value));
    }

    @Test
    public void kinds5And7() {
        AdEvent event = new AdEvent("click");
        run((EventHandler) got::add, 5, event);
        SignalSource ss = new SignalSource();
        // Kind 7 passes signal s with a null error, recorded as snull.
        ss.callback = (signal, error) -> got.add(signal + error);
        run(ss, 7, "s");
        assertEquals(List.of(event, "snull"), got);
    }

    @Test
    public void kind6() throws Exception {
        AdViewBinder b = new AdViewBinder();
        b.adContext = new AdContext();
        AdPreferences p = b.preferences = new AdPreferences();
        b.nativeAd = new NativeAdState();
        b.nativeAd.adView = new View(context);
        View v = new FrameLayout(context);
        Thread t = new Thread(() -> {
            // Format 2 gets a null view and records false, format 6 writes keys for both 2 and 1,
            // and format 3 writes nothing.
            for (int f : new int[] {1, 2, 6, 3}) {
                b.adContext.adUnitId = "u" + f;
                b.nativeAd.format = f;
                run(b, 6, f == 2 ? null : v);
            }
        });
        t.start();
        // Kind 6 waits until kind 25 has loaded the preferences, so the thread must be waiting
        // before that load runs.
        while (t.getState() != Thread.State.WAITING) {
            Thread.yield();
        }
        run(p, 25, context);
        t.join();
        assertEquals(Map.of("1_u1", true, "2_u2", false, "2_u6", true, "1_u6", true), p.preferences.getAll());
    }

    @Test
    public void kind25() {
        context.getSharedPreferences("admob", 0).edit().putInt("version_code", 7).putString("app_settings_json", "{}")
                .putString("native_advanced_settings", "{").commit();
        UtilityCodec.getFlagsPrefs(context).edit().putBoolean("resetAppSettings", true).commit();
        Flags.initialize(context);
        // Set after Flags.initialize, which resets enabled to true.
        AdConfig.instance.values.enabled = false;
        AdPreferences p = new AdPreferences();
        p.tcString = "kept";
        Object earlier = p.nativeAdvancedSettings;
        // The version code and app settings are read, the preset TC string is kept, and the
        // malformed native advanced settings leave the earlier object in place.
        run(p, 25, context);
        assertEquals(List.of(7, "kept", "{}", earlier), List.of(p.versionCode, p.tcString,
                p.appSettings.json, p.nativeAdvancedSettings));
        AdConfig.instance.values.enabled = true;
        // With the config enabled and resetAppSettings on, the reload ends with empty app settings
        // JSON.
        run(p, 25, context);
        assertEquals("", p.appSettings.json);
    }

    @Test
    public void kind24() throws Exception {
        AppSetIdClient c = new AppSetIdClient();
        c.context = context;
        String id = ((AppSetIdInfo) result(c, 24)).id;
        SharedPreferences s = AppSetIdClient.getPreferences(context);
        assertTrue(s.contains("app_set_id_creation_time"));
        long now = System.currentTimeMillis();
        // An ID last used 389 days ago is kept and its last-used time refreshed; at 391 days a new
        // ID replaces it and is stored.
        s.edit().putLong("app_set_id_last_used_time", now - 389 * 86400000L).commit();
        assertEquals(id, ((AppSetIdInfo) result(c, 24)).id);
        assertTrue(s.getLong("app_set_id_last_used_time", 0) >= now);
        s.edit().putLong("app_set_id_last_used_time", now - 391 * 86400000L).commit();
        assertNotEquals(id, id = ((AppSetIdInfo) result(c, 24)).id);
        assertEquals(id, s.getString("app_set_id", null));
    }

    @Test
    public void kind24FailedCommit() {
        // Non-empty folders where the file and its backup go make every commit fail.
        String path = context.getSharedPreferencesPath("app_set_id_storage").getPath();
        assertTrue(new File(path, "d").mkdirs() && new File(path + ".bak", "d").mkdirs());
        AppSetIdClient c = new AppSetIdClient();
        c.context = context;
        Exception e = assertThrows(ExecutionException.class, () -> result(c, 24));
        assertTrue(e.getCause() instanceof AppSetIdException);
    }

    @Test
    public void kinds15To17() {
        AdErrorInfo error = new AdErrorInfo(0, "");
        PreloadListener l = got::add;
        ListenerBridge lb = new ListenerBridge();
        lb.delegate = l;
        ListenerChain ch = new ListenerChain();
        ch.next = lb;
        ListenerRef ref = new ListenerRef();
        ref.target = ch;
        // Kind 15 follows ref to the chain, then the bridge, then the listener; kind 16 uses the
        // controller's listener and kind 17 the manager's behind ref, each delivering the error
        // once.
        run(ref, 15, error);
        PreloadController pc = new PreloadController();
        pc.listener = l;
        run(pc, 16, error);
        PreloadManager m = new PreloadManager();
        m.listener = l;
        ref.target = m;
        run(ref, 17, error);
        assertEquals(List.of(error, error, error), got);
    }

    @Test
    public void kind20() {
        PreloadCallbackHolder h = new PreloadCallbackHolder();
        h.adUnitId = "u";
        AdErrorInfo error = new AdErrorInfo(3, "no fill");
        // Without a callback kind 20 records nothing; with the Recorder it sends code 3, the ad
        // unit ID, an int 1 and the error.
        run(error, 20, h);
        h.callback = new BinderProxy(new Recorder(), "cb");
        run(error, 20, h);
        assertEquals(List.of(3, "u", 1, "no fill"), got);
    }

    @Test
    public void kind21() throws Exception {
        assertEquals(false, result(context, 21));
        shadowOf(context.getPackageManager()).setSystemFeature("GLAS", true);
        // Kind 21 completes with whether the package manager reports the GLAS system feature.
        assertEquals(true, result(context, 21));
    }

    @Test
    public void kind22() {
        ServiceClient c = new ServiceClient();
        c.binding = true;
        List<Runnable> tasks = (List<Runnable>) c.pendingTasks;
        tasks.add(() -> got.add(1));
        tasks.add(() -> got.add(2));
        ServiceConnector sc = new ServiceConnector();
        sc.client = c;
        Recorder rb = new Recorder();
        // A binder with no local interface is wrapped in an OverlayServiceProxy; connecting links
        // the death recipient first, then runs the queued tasks in order and clears binding and
        // the queue.
        sc.onServiceConnected(null, rb);
        assertSame(rb, ((OverlayServiceProxy) c.service).remote);
        assertEquals(List.of(c.deathRecipient, 1, 2), got);
        assertTrue(!c.binding && tasks.isEmpty());
        rb.local = new OverlayServiceProxy(rb, "", 4);
        // When queryLocalInterface returns a proxy, the client uses that object directly.
        sc.onServiceConnected(null, rb);
        assertSame(rb.local, c.service);
    }

    @Test
    public void kind23() {
        run(new ServiceClient(), 23, (Runnable) () -> got.add(1));
        // A throwing task is caught and its message logged under Ads instead of escaping run.
        run(new ServiceClient(), 23, (Runnable) () -> {
            throw new IllegalStateException("boom");
        });
        assertEquals(List.of(1), got);
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.contains("boom"));
    }

    @Test
    public void kind18() throws Exception {
        ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
        // Kind 18 copies the stream into the pipe's write end and closes both, which is why
        // reading the other end reaches end of stream.
        run(new ByteArrayInputStream("data".getBytes()) {
            public void close() {
                got.add("in");
            }
        }, 18, pipe[1]);
        assertEquals(List.of("in"), got);
        assertFalse(pipe[1].getFileDescriptor().valid());
        assertEquals("data", new String(new FileInputStream(pipe[0].getFileDescriptor()).readAllBytes()));
    }

    @Test
    public void kind27() throws Exception {
        PendingResult pr = new PendingResult();
        pr.completion = new TaskCompletion();
        run((ResultSource) () -> "v", 27, pr);
        assertEquals("v", ((TaskCompletion) pr.completion).get());
    }

    @Test
    public void kind28AndDefault() throws Exception {
        MediaMetricsManager m = context.getSystemService(MediaMetricsManager.class);
        // The session reports through the manager's hidden service; a recording one replaces it.
        Class<?> service = Class.forName("android.media.metrics.IMediaMetricsManager");
        // Records the second argument of every service call, where the reported event or metrics
        // object arrives.
        ReflectionHelpers.setField(m, "mService", Proxy.newProxyInstance(service.getClassLoader(),
                new Class<?>[] {service}, (proxy, method, args) -> got.add(args[1])));
        PlaybackReporter r = new PlaybackReporter();
        r.session = m.createPlaybackSession();
        Object event = new PlaybackStateEvent.Builder().setState(1).build();
        Object metrics = new PlaybackMetrics.Builder().build();
        run(r, 28, event);
        // An unknown kind, 99, falls to the default branch, which reports the metrics object.
        run(r, 99, metrics);
        assertEquals(List.of(event, metrics), got);
    }
}
