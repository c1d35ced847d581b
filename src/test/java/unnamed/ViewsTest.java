/*
 * Robolectric tests that run TaskDispatcher runnables of several kinds, and the UtilityCodec
 * helpers, against shadowed views, activities and logs, then check the side effects. Flags are
 * loaded from the app's flag preferences before each test. flag() writes one preference and loads
 * Flags again, so it must run before the action it should affect. Every overlay launch goes
 * through launch(), which shares one callback and one tracker whose fields keep the outcome for
 * later asserts.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    /**
     * Every expected bridge script starts with this guard and ends with the closing brace after
     * the call, so the call only runs when the page defines omidBridge.
     */
    private static final String JS = "if(window.omidBridge!==undefined){omidBridge.";
    private final Application app = RuntimeEnvironment.getApplication();
    private final Bundler tracker = new Bundler();
    private boolean launched;
    private int status;
    /**
     * This stays null until onLaunchResult fires, so unboxing it in an assert also proves that the
     * callback ran.
     */
    private Boolean result;
    private final LaunchCallback callback = new LaunchCallback() {
        public void onResult(int s) { status = s; }
        public void onLaunchResult(boolean r) { result = r; }
    };

    @Before
    public void setUp() {
        Flags.initialize(app);
    }

    private void flag(String key) {
        // commit() writes synchronously, so the initialize call on the next line already sees the
        // new flag.
        UtilityCodec.getFlagsPrefs(app).edit().putBoolean(key, true).commit();
        Flags.initialize(app);
    }

    private boolean launch(OverlayData data) {
        // Each successful launch sets launched and records the "src" key in tracker.bundle.
        return UtilityCodec.launchOverlay(app, data, () -> launched = true, callback, tracker, "src");
    }

    @Test
    public void activeViewIsLoggedAndEvaluated() throws Exception {
        AdWebView view = new AdWebView(app);
        // For kind 1, the JSON payload is logged under "Ads" and evaluated as an
        // AFMA_updateActiveView call on the view.
        new TaskDispatcher(new JSONObject("{\"a\":1}"), 1, view).run();
        assertEquals("Calling AFMA_updateActiveView({\"a\":1})", ShadowLog.getLogsForTag("Ads").get(0).msg);
        assertEquals("AFMA_updateActiveView({\"a\":1})", shadowOf(view).getLastEvaluatedJavascript());
    }

    @Test
    public void loadAdNeedsUnitIdThenShowsWebViewInContainer() {
        AdContainerView container = new AdContainerView(app);
        // The same runnable runs twice. The first run has no ad unit id, so it adds no child, and
        // the IllegalStateException is logged rather than thrown.
        Runnable load = new TaskDispatcher(container, 2, new AdLoadRequest(new Bundle()));
        load.run();
        assertEquals(0, container.getChildCount());
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Ads").get(0);
        assertTrue(item.msg.equals("BaseAdView.loadAd") && item.throwable instanceof IllegalStateException);
        container.loader.adContext.adUnitId = "unit-1";
        // Once the ad context has a unit id and a descriptor, the second run adds an AdWebView
        // sized from the descriptor (width 320).
        container.loader.adContext.descriptor = new AdDescriptor(320, 50);
        load.run();
        AdWebView view = (AdWebView) container.getChildAt(0);
        // The markup carries the unit id because AdServerStandIn writes it into the body's
        // data-ad-unit attribute.
        assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("unit-1"));
        assertEquals(320, view.getLayoutParams().width);
    }

    @Test
    public void detachedWebViewIsPausedAndReleasedWhenFlagOn() {
        flag("PAUSE_DETACHED_WEB_VIEW");
        AdWebView view = new AdWebView(app);
        // With the flag on, kind 13 both pauses and destroys the web view it is given.
        new TaskDispatcher(new WebViewAdLoader(new FrameLayout(app), new AdContext()), 13, view).run();
        assertTrue(shadowOf(view).wasOnPauseCalled() && shadowOf(view).wasDestroyCalled());
    }

    @Test
    public void notVisibleNeedsFlagViewabilityAndRunningTracker() {
        List<VisibilityState> seen = new ArrayList<>();
        VisibilityTracker tracker = new VisibilityTracker((v, s) -> seen.add(s));
        // Only the third of the four runs has the flag on, viewability enabled and the tracker
        // still running, so exactly one NOT_VISIBLE is expected.
        Runnable kind11 = new TaskDispatcher(tracker, 11, new View(app));
        kind11.run();
        flag("REPORT_NOT_VISIBLE");
        ViewabilityConfig.instance.enabled = false;
        kind11.run();
        ViewabilityConfig.instance.enabled = true;
        kind11.run();
        tracker.stop();
        kind11.run();
        assertEquals(List.of(VisibilityState.NOT_VISIBLE), seen);
    }

    @Test
    public void stopAllStopsTrackersAndCompletesASecondLater() throws Exception {
        VisibilityTrackerRegistry registry = new VisibilityTrackerRegistry();
        VisibilityTracker tracker = new VisibilityTracker(null);
        registry.trackers.put(new View(app), tracker);
        CountDownLatch done = new CountDownLatch(1);
        // Kind 12 stops every registered tracker at once but signals completion only later.
        new TaskDispatcher(registry, 12, (CompletionCallback) done::countDown).run();
        assertTrue(tracker.stopped);
        // No countdown within 800 ms but one within 5 s shows that completion is delayed rather
        // than immediate.
        assertFalse(done.await(800, TimeUnit.MILLISECONDS));
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void overlayGetsViewAndWindowGetsBackground() {
        FrameLayout container = new FrameLayout(app);
        View view = new View(app);
        // Kind 14 unwraps the view and adds it to the overlay's container.
        new TaskDispatcher(new AdOverlay(container), 14, new WrappedObject(view)).run();
        assertSame(container, view.getParent());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BitmapDrawable drawable = new BitmapDrawable();
        // Kind 26 sets the loaded drawable as the activity window's background.
        new TaskDispatcher(new BackgroundLoader(new AdActivityDelegate(activity)), 26, drawable).run();
        assertSame(drawable, shadowOf(activity.getWindow()).getBackgroundDrawable());
    }

    @Test
    public void jsBridgeRunsOnViewThreadElsePosted() throws Exception {
        WebView view = new WebView(app);
        UtilityCodec.TYPE_0.callJsBridge(view, "f", "s", "{\"k\":1}", 2, null);
        // String arguments are quoted, while JSON, numbers and null pass through as they are:
        // ("f", "s", {"k":1}, 2, null) becomes f("s",{"k":1},2,null).
        assertEquals(JS + "f(\"s\",{\"k\":1},2,null)}", shadowOf(view).getLastEvaluatedJavascript());
        UtilityCodec.TYPE_0.callJsBridge(view, "h");
        assertEquals(JS + "h()}", shadowOf(view).getLastEvaluatedJavascript());
        // Called off the main thread, the script is posted instead of evaluated. join() makes sure
        // it was posted before idleMainLooper runs it.
        Thread thread = new Thread(() -> UtilityCodec.TYPE_0.callJsBridge(view, "g", "x"));
        thread.start();
        thread.join();
        ShadowLooper.idleMainLooper();
        assertEquals(JS + "g(\"x\")}", shadowOf(view).getLastEvaluatedJavascript());
    }

    @Test
    public void overlayLaunchesViewIntentCustomTabOrDirectIntent() {
        flag("trackedLaunchEnabled");
        OverlayData data = new OverlayData();
        data.url = "https://example.com/a";
        data.mimeType = "text/html";
        data.packageName = "com.example";
        data.componentName = "com.example/.Main";
        // The flags string is parsed as a number. FLAG_ACTIVITY_NEW_TASK is expected on top of 32,
        // as starting an activity from an Application context requires.
        data.intentFlags = "32";
        assertTrue(launch(data));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(data.url, started.getDataString());
        assertEquals("text/html", started.getType());
        assertEquals("com.example", started.getPackage());
        assertEquals("com.example/.Main", started.getComponent().flattenToString());
        assertEquals(32 | Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        assertTrue(launched && result && tracker.bundle.containsKey("src"));
        data.openInCustomTab = true;
        assertTrue(launch(data));
        // The custom-tab path reports status 5 through the callback and starts an intent that
        // carries the custom-tabs session extra.
        assertEquals(5, status);
        assertTrue(shadowOf(app).getNextStartedActivity().hasExtra("android.support.customtabs.extra.SESSION"));
        // An explicit intent takes precedence over the URL fields and is started as the very same
        // object.
        data.intent = new Intent("x.ACTION");
        data.openInCustomTab = false;
        assertTrue(launch(data));
        assertSame(data.intent, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void missingUrlBadComponentOrNoActivityReturnFalse() {
        OverlayData data = new OverlayData();
        assertFalse(launch(data));
        data.url = "https://example.com";
        // A component name that cannot be used makes the launch return false.
        data.componentName = "nocls";
        assertFalse(launch(data));
        data.componentName = null;
        // From here on, Robolectric throws ActivityNotFoundException when no activity resolves the
        // intent.
        shadowOf(app).checkActivities(true);
        // result must be false rather than null here, or unboxing it throws.
        assertFalse(launch(data) || result);
        // Each of the three failed launches logs one warning.
        assertEquals(3, ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.type == Log.WARN).count());
    }
}
