/*
 * Wraps one small job in a Runnable: the integer kind picks the job, and the two operands carry
 * the objects that job acts on. run() switches on kind to one of many unrelated tasks, such as
 * error reporting, ad view and WebView updates, adapter start-up, visibility and event monitoring,
 * copying a stream into a file descriptor, managing the app set ID, loading saved preferences and
 * forwarding playback metrics. The only state the class holds is its three final fields, which are
 * set once in a constructor. Every branch reads or changes objects passed in as operands or shared
 * singletons such as AdConfig.instance and AdsModule.instance. Kinds 0 to 28 each have their own
 * case, and any other value runs the default branch.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run(). The types that first and second must have depend on this value,
     * and a mismatch fails with ClassCastException when the task runs.
     */
    public final int kind;
    /**
     * First operand. It is cast to a different type in each branch.
     */
    public final Object first;
    /**
     * Second operand. It is also cast per branch, and some branches accept null here, such as the
     * parent view in kind 6 and the event in kind 19.
     */
    public final Object second;

    /**
     * Stores the two object arguments the other way round: the parameter named first goes into the
     * field second, and the reverse. Callers of this constructor must therefore pass the operands
     * in reverse order compared with the three-argument form. The boolean parameter is never read.
     */
    public TaskDispatcher(int kind, Object first, Object second, boolean b) {
        this.kind = kind;
        this.first = second;
        this.second = first;
    }

    /**
     * Stores the arguments in the order given, with kind between the two operands.
     */
    public TaskDispatcher(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Each case ends with its own return, so exactly one job runs per call. A kind outside 0
        // to 28 runs the playback-metrics default branch.
        switch (kind) {
            case 0:
                AttributionReporter attributionReporter = (AttributionReporter) first;
                Throwable throwable = (Throwable) second;
                // When the unsampled flag is on, every throwable goes to the full reporter under
                // one tag. Otherwise it goes to the sampled reporter under a separate tag, so the
                // two routes can be told apart in reports.
                if (((Boolean) AdConfig.instance.values.get(Flags.UNSAMPLED_ATTRIBUTION_REPORTING)).booleanValue()) {
                    ErrorReporter fullReporter = ErrorReporter.full(attributionReporter.context);
                    fullReporter.report("AttributionReporting", throwable);
                    return;
                }
                ErrorReporter sampledReporter = ErrorReporter.sampled(attributionReporter.context);
                sampledReporter.report("AttributionReportingSampled", throwable);
                return;
            case 1:
                JSONObject activeView = (JSONObject) first;
                String activeViewJson = activeView.toString();
                activeViewJson = "Calling AFMA_updateActiveView(" + activeViewJson + ")";
                // The debug line shows the whole serialized payload. The same JSONObject, not the
                // string, is then handed to the JavaScript call.
                BaseLog.debug(activeViewJson);
                ((AdWebView) second).callJsFunction("AFMA_updateActiveView", activeView);
                return;
            case 2:
                AdLoadRequest loadRequest = (AdLoadRequest) second;
                AdContainerView adContainer = (AdContainerView) first;
                // An IllegalStateException from loadAd is reported through the sampled reporter
                // and then swallowed, so the caller never sees the load failure. Other exception
                // types still propagate out of run().
                try {
                    adContainer.loader.loadAd(loadRequest.requestParcel);
                    return;
                } catch (IllegalStateException loadError) {
                    ErrorReporter.sampled(adContainer.getContext()).report("BaseAdView.loadAd", loadError);
                    return;
                }
            case 3:
                ValueDispatcher dispatcher = (ValueDispatcher) first;
                Integer pendingValue = (Integer) second;
                // The value is delivered only while the dispatcher's state is 0. In any other
                // state the pending value is dropped without notice.
                if (dispatcher.state == 0) {
                    dispatcher.deliver(pendingValue);
                    return;
                }
                return;
            case 4:
                ValueDispatcher transformed = (ValueDispatcher) first;
                // The transform is applied to the stored value in place before the thread check.
                // The stored value therefore changes even when the update below is never posted.
                transformed.value = ((ValueTransform) second).apply(transformed.value);
                // The follow-up ClickRunnable gets kind 1 and the new value, so whatever it runs
                // on the handler thread sees the value after the transform.
                ClickRunnable update = new ClickRunnable(transformed, 1, transformed.value);
                LooperHandler looperHandler = (LooperHandler) transformed.handler;
                // only post while the handler's thread is still running
                if (looperHandler.handler.getLooper().getThread().isAlive()) {
                    looperHandler.post(update);
                }
                return;
            case 5:
                ((EventHandler) first).handle((AdEvent) second);
                return;
            case 6:
                // Records for the ad unit whether the native ad view has a parent, keyed by the
                // ad's format.
                AdViewBinder binder = (AdViewBinder) first;
                ViewGroup parent = (ViewGroup) second;
                AdContext binderContext = binder.adContext;
                AdPreferences adPreferences = binder.preferences;
                NativeAdState nativeAd = binder.nativeAd;
                boolean hasParent = false;
                View adView;
                // The ad view is read under the native ad's own monitor. The rest of this branch
                // works on that local copy, so a later change to the field does not affect this
                // run.
                synchronized (nativeAd) {
                    adView = nativeAd.adView;
                }
                if (adView == null) {
                    return;
                }
                // hasParent stays false when parent is null. A call with no ViewGroup therefore
                // records the flag as false instead of skipping the update.
                if (parent != null) {
                    hasParent = true;
                }
                // Formats 1 and 2 set a single flag keyed by the format number as a string; for
                // example, format 2 writes under "2". Format 6 writes the same hasParent value
                // under both "2" and "1". Any other format writes nothing.
                if (nativeAd.getFormat() != 2 && nativeAd.getFormat() != 1) {
                    if (nativeAd.getFormat() == 6) {
                        String formatAdUnitId = binderContext.adUnitId;
                        adPreferences.setFormatFlag(formatAdUnitId, "2", hasParent);
                        adPreferences.setFormatFlag(formatAdUnitId, "1", hasParent);
                    }
                } else {
                    adPreferences.setFormatFlag(binderContext.adUnitId, String.valueOf(nativeAd.getFormat()), hasParent);
                }
                return;
            case 7:
                ((SignalSource) first).callback.onResult((String) second, null);
                return;
            case 8:
                // Starts every adapter named in the settings JSON and reports once all of them
                // have finished or timed out.
                AdapterInitializer initializer = (AdapterInitializer) ((InitializerHandle) first).initializer;
                String settingsJson = (String) second;
                Context initContext = initializer.context;
                // This event covers the whole initialization. It is reported directly only on the
                // malformed-JSON path below; on success it is passed to the completion task.
                CuiEventBuilder initEvent = CuiEventBuilder.create(initContext, 5);
                initEvent.start();
                try {
                    ArrayList futures = new ArrayList<>();
                    // Requires the path initializer_settings.config. If the string does not parse
                    // or either key is missing, a JSONException jumps to the malformed-response
                    // handler, and no adapter is started.
                    JSONObject config = new JSONObject(settingsJson).getJSONObject("initializer_settings").getJSONObject("config");
                    Iterator<String> adapterNames = config.keys();
                    while (adapterNames.hasNext()) {
                        String adapterName = adapterNames.next();
                        // Each adapter gets its own monitoring event, labelled with its name,
                        // separate from the overall initialization event.
                        CuiEventBuilder adapterEvent = CuiEventBuilder.create(initContext, 5);
                        adapterEvent.start();
                        adapterEvent.setLabel(adapterName);
                        // The timeout listener and the init listener both receive this lock and
                        // the same ResultFuture. They share them so they can coordinate over this
                        // one adapter's outcome.
                        Object lock = new Object();
                        ResultFuture resultFuture = new ResultFuture();
                        // Wraps the adapter's future with a timeout taken from config in seconds
                        // and run on the initializer's scheduler. The list collects these timeout
                        // futures, not the raw ones, so a hung adapter cannot block the combined
                        // completion.
                        TimedFuture timeoutFuture = FutureUtils.withTimeout(resultFuture, ((Long) AdConfig.instance.values.get(Flags.ADAPTER_INIT_TIMEOUT_SECONDS)).longValue(), TimeUnit.SECONDS, initializer.timeoutScheduler);
                        initializer.statusLogger.logStart(adapterName);
                        initializer.tracker.onAdapterStarted(adapterName);
                        // getClass() is called only for its effect: it throws NullPointerException
                        // if the module's clock is null.
                        AdsModule.instance.clock.getClass();
                        // The start time is taken once and given to both listeners, so both
                        // measure elapsed time from the same point.
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        timeoutFuture.addListener(new AdapterTimeoutListener(elapsedRealtime, lock, adapterName, resultFuture, initializer, adapterEvent), initializer.callbackExecutor);
                        futures.add(timeoutFuture);
                        AdapterInitListener initListener = new AdapterInitListener(elapsedRealtime, lock, adapterName, resultFuture, initializer, adapterEvent);
                        // A missing or non-object entry gives null, and the adapter then starts
                        // with an empty format list.
                        JSONObject adapterSettings = config.optJSONObject(adapterName);
                        ArrayList formatConfigs = new ArrayList<>();
                        if (adapterSettings != null) {
                            try {
                                // Each element of the data array gives one AdapterFormatConfig.
                                // The format name defaults to an empty string, and every value in
                                // the element's data object is stored in the Bundle as a string.
                                JSONArray formats = adapterSettings.getJSONArray("data");
                                for (int index = 0; index < formats.length(); index++) {
                                    JSONObject format = formats.getJSONObject(index);
                                    String formatName = format.optString("format", "");
                                    JSONObject formatData = format.optJSONObject("data");
                                    Bundle bundle = new Bundle();
                                    if (formatData != null) {
                                        Iterator<String> dataKeys = formatData.keys();
                                        while (dataKeys.hasNext()) {
                                            String dataKey = dataKeys.next();
                                            bundle.putString(dataKey, formatData.optString(dataKey, ""));
                                        }
                                    }
                                    formatConfigs.add(new AdapterFormatConfig(formatName, bundle));
                                }
                            } catch (JSONException ignored) {
                            }
                        }
                        // The adapter's status is recorded with code 0, an empty description and
                        // false before the adapter is created, so it appears in the status list
                        // even if creation fails.
                        initializer.updateStatus(adapterName, 0, "", false);
                        try {
                            // The adapter is created with an empty JSONObject, and the actual
                            // initialization runs on initExecutor, not on the current thread.
                            AdapterWrapper adapter = initializer.adapterFactory.create(adapterName, new JSONObject());
                            Executor initExecutor = initializer.initExecutor;
                            AdapterInitTask initTask = new AdapterInitTask(initializer, adapterName, initListener, adapter, formatConfigs, 3, false);
                            initExecutor.execute(initTask);
                        } catch (AdapterCreationException creationError) {
                            // A creation failure is sent through the same init listener that a
                            // successful start would use, so it reaches the shared result future
                            // and the status tracking.
                            try {
                                String failure = "Failed to create Adapter.";
                                if (((Boolean) AdConfig.instance.values.get(Flags.ADAPTER_ERROR_DETAILS)).booleanValue()) {
                                    String message = creationError.getMessage();
                                    // A null message is appended as "null".
                                    failure = failure + " " + message;
                                }
                                initListener.onInitializationFailed(failure);
                            } catch (RemoteException remoteError) {
                                BaseLog.severe("", remoteError);
                            }
                        }
                    }
                    // Once the loop ends, the collected timeout futures are combined. The
                    // completion task then runs on the callback executor after every one of them
                    // has finished, whether by success, failure or timeout.
                    FutureList allFutures = FutureList.copyOf(futures);
                    InitCompleteTask completeTask = new InitCompleteTask(initializer, 10, initEvent);
                    Executor callbackExecutor = initializer.callbackExecutor;
                    CombinedFuture combined = new CombinedFuture(allFutures, false, false);
                    combined.callback = new CombinedCallback(combined, completeTask, callbackExecutor);
                    combined.start();
                    return;
                } catch (JSONException malformed) {
                    BaseLog.error("Malformed CLD response", malformed);
                    initializer.tracker.onInitFailed("MalformedJson");
                    AdapterStatusLogger statusLogger = initializer.statusLogger;
                    // The event is queued under the status logger's monitor, and only while status
                    // logging is enabled in config.
                    synchronized (statusLogger) {
                        if (((Boolean) AdConfig.instance.values.get(Flags.ADAPTER_STATUS_LOGGING)).booleanValue()) {
                            HashMap event = statusLogger.newEventMap();
                            event.put("action", "aaia");
                            event.put("aair", "MalformedJson");
                            statusLogger.pendingEvents.add(event);
                        }
                    }
                    initializer.errorSink.onError(malformed);
                    AdsModule.instance.errorReporter.report("AdapterInitializer.updateAdapterStatus", malformed);
                    CuiMonitor monitor = initializer.cuiMonitor;
                    initEvent.setError(malformed);
                    initEvent.setSuccess(false);
                    monitor.report(initEvent.build());
                    return;
                }
            case 9:
                AdsModule.instance.clock.getClass();
                // Records the time in milliseconds since the start time passed as the operand,
                // under "cld_r"; for example, a start of 1000 and a current value of 1250 records
                // 250. The operand must come from the same elapsedRealtime clock for the
                // difference to make sense.
                MetricsUtil.recordLatency((Bundler) first, "cld_r", SystemClock.elapsedRealtime() - ((Long) second).longValue());
                return;
            case 10:
                try {
                    ((AdapterStatusCallback) second).onStatusUpdated(((AdapterInitializer) first).getStatuses());
                    return;
                } catch (RemoteException statusError) {
                    BaseLog.severe("", statusError);
                    return;
                }
            case 11:
                // A NOT_VISIBLE report is sent only when both the config flag and viewability are
                // enabled, and never after the tracker has been stopped.
                if (((Boolean) AdConfig.instance.values.get(Flags.REPORT_NOT_VISIBLE)).booleanValue() && ViewabilityConfig.instance.enabled) {
                    View targetView = (View) second;
                    VisibilityTracker visibilityTracker = (VisibilityTracker) first;
                    VisibilityState notVisible = VisibilityState.NOT_VISIBLE;
                    if (!visibilityTracker.stopped) {
                        visibilityTracker.listener.onVisibilityChanged(targetView, notVisible);
                        return;
                    }
                    return;
                }
                return;
            case 12:
                VisibilityTrackerRegistry registry = (VisibilityTrackerRegistry) first;
                CompletionCallback completion = (CompletionCallback) second;
                // Every registered tracker is stopped first. The completion callback is then
                // scheduled to run on a new Timer's thread one second later, and the timer is
                // passed along with it.
                for (VisibilityTracker registeredTracker : registry.trackers.values()) {
                    registeredTracker.stop();
                }
                Timer timer = new Timer();
                timer.schedule(new DelayedCompletionTask(registry, completion, timer), 1000);
                return;
            case 13:
                WebViewAdLoader loader = (WebViewAdLoader) first;
                AdWebView webView = (AdWebView) second;
                // The WebView is prepared before the descriptor is applied. The descriptor is
                // skipped when either it or the controller is null.
                webView.prepareForDisplay();
                AdContext loaderContext = loader.adContext;
                AdWebController controller = webView.getController();
                AdDescriptor adDescriptor = loaderContext.descriptor;
                if (!(adDescriptor == null || controller == null)) {
                    controller.applyDescriptor(adDescriptor);
                }
                // A WebView that is not attached to a window is paused and its resources released,
                // but only when the config flag is on.
                if (((Boolean) AdConfig.instance.values.get(Flags.PAUSE_DETACHED_WEB_VIEW)).booleanValue() && !webView.isAttachedToWindow()) {
                    webView.onPause();
                    webView.releaseResources();
                    return;
                }
                return;
            case 14:
                AdOverlay overlay = (AdOverlay) first;
                // Unwraps the wrapped object into a View and adds it to the overlay's container.
                // This fails if the wrapped object is not a View.
                View overlayView = (View) WrapperUtil.unwrap((WrappedObject) second);
                overlay.container.addView(overlayView);
                return;
            case 15:
                ((PreloadListener) ((ListenerBridge) ((ListenerChain) ((ListenerRef) first).target).next).delegate).onAdFailed((AdErrorInfo) second);
                return;
            case 16:
                ((PreloadController) first).listener.onAdFailed((AdErrorInfo) second);
                return;
            case 17:
                ((PreloadManager) ((ListenerRef) first).target).listener.onAdFailed((AdErrorInfo) second);
                return;
            case 18:
                InputStream inputStream = (InputStream) first;
                ParcelFileDescriptor fileDescriptor = (ParcelFileDescriptor) second;
                // Try-with-resources closes the input stream and the output stream, even when the
                // copy fails. Closing the AutoCloseOutputStream also closes the file descriptor,
                // which lets the reading end see end of stream.
                try (InputStream source = inputStream;
                        OutputStream output = new ParcelFileDescriptor.AutoCloseOutputStream(fileDescriptor)) {
                    StreamUtil.copy(source, output, false);
                } catch (IOException copyError) {
                    // copy failures are ignored
                }
                return;
            case 19:
                CuiMonitor cuiMonitor = (CuiMonitor) first;
                CuiEvent cuiEvent = (CuiEvent) second;
                // Setup runs under the class-wide lock, at most once per monitor. The started flag
                // is set before the enabled check, so if monitoring is disabled at the first
                // event, later events never trigger setup.
                synchronized (CuiMonitor.INIT_LOCK) {
                    if (!cuiMonitor.started) {
                        cuiMonitor.started = true;
                        if (CuiMonitor.isEnabled()) {
                            // If reading the app ID fails, the error is reported and appId keeps
                            // its earlier value. Setup then goes on.
                            try {
                                cuiMonitor.appId = AdsModule.instance.appInfo.getAppIdFromManifest(cuiMonitor.context);
                            } catch (RemoteException appIdError) {
                                AdsModule.instance.errorReporter.report("CuiMonitor.gettingAppIdFromManifest", appIdError);
                            } catch (RuntimeException appIdFailure) {
                                AdsModule.instance.errorReporter.report("CuiMonitor.gettingAppIdFromManifest", appIdFailure);
                            }
                            cuiMonitor.appVersion = AppVersionInfo.instance.getVersion(cuiMonitor.context);
                            ScheduledThreadPoolExecutor scheduler = BackgroundExecutors.scheduler;
                            // The first run is delayed by one interval. With fixed delay, each run
                            // is measured from the end of the previous one; with fixed rate, runs
                            // are measured from fixed start times.
                            int intervalMs = ((Integer) AdConfig.instance.values.get(Flags.CUI_MONITOR_INTERVAL_MS)).intValue();
                            if (((Boolean) AdConfig.instance.values.get(Flags.CUI_MONITOR_FIXED_DELAY)).booleanValue()) {
                                scheduler.scheduleWithFixedDelay(cuiMonitor, (long) intervalMs, (long) intervalMs, TimeUnit.MILLISECONDS);
                            } else {
                                scheduler.scheduleAtFixedRate(cuiMonitor, (long) intervalMs, (long) intervalMs, TimeUnit.MILLISECONDS);
                            }
                            if (((Boolean) AdConfig.instance.values.get(Flags.CUI_SESSION_TRACKING)).booleanValue()) {
                                SessionTracker sessionTracker = cuiMonitor.sessionTracker;
                                // getAndSet(true) ensures the session tracker's start() runs at
                                // most once, even if this path is reached again.
                                if (((Boolean) AdConfig.instance.values.get(Flags.CUI_SESSION_TRACKING)).booleanValue() && !sessionTracker.started.getAndSet(true)) {
                                    sessionTracker.start();
                                }
                            }
                        }
                    }
                }
                // An event is recorded only when monitoring is enabled and an event was passed. A
                // null event is used just to run the setup above.
                if (CuiMonitor.isEnabled() && cuiEvent != null) {
                    synchronized (CuiMonitor.EVENT_LOCK) {
                        ProtoBuilder eventLog = cuiMonitor.eventLog;
                        // Once the log holds the configured maximum number of entries, new events
                        // are dropped; for example, with a maximum of 100 and 100 entries present,
                        // nothing is added.
                        if (((CuiEventLog) eventLog.message).getEntryCount() < ((Integer) AdConfig.instance.values.get(Flags.CUI_MAX_EVENTS)).intValue()) {
                            ProtoBuilder eventBuilder = CuiEventProto.newBuilder();
                            // ensureMutable() is called before every write to the builder's
                            // message, so each setter works on a message that is safe to change.
                            eventBuilder.ensureMutable();
                            ((CuiEventProto) eventBuilder.message).setType(cuiEvent.type);
                            eventBuilder.ensureMutable();
                            ((CuiEventProto) eventBuilder.message).setSuccess(cuiEvent.success);
                            eventBuilder.ensureMutable();
                            ((CuiEventProto) eventBuilder.message).setTimestampMs(cuiEvent.timestampMs);
                            eventBuilder.ensureMutable();
                            ((CuiEventProto) eventBuilder.message).setAndroidPlatform();
                            String sdkVersion = cuiMonitor.sdkInfo.version;
                            eventBuilder.ensureMutable();
                            ((CuiEventProto) eventBuilder.message).setSdkVersion(sdkVersion);
                            String monitorAppId = cuiMonitor.appId;
                            eventBuilder.ensureMutable();
                            ((CuiEventProto) eventBuilder.message).setAppId(monitorAppId);
                            eventBuilder.ensureMutable();
                            ((CuiEventProto) eventBuilder.message).setOsVersion(Build.VERSION.RELEASE);
                            eventBuilder.ensureMutable();
                            ((CuiEventProto) eventBuilder.message).setSdkInt(Build.VERSION.SDK_INT);
                            eventBuilder.ensureMutable();
                            ((CuiEventProto) eventBuilder.message).setCategory(cuiEvent.category);
                            eventBuilder.ensureMutable();
                            ((CuiEventProto) eventBuilder.message).setErrorCode(cuiEvent.errorCode);
                            long monitorAppVersion = cuiMonitor.appVersion;
                            eventBuilder.ensureMutable();
                            ((CuiEventProto) eventBuilder.message).setAppVersion(monitorAppVersion);
                            eventBuilder.ensureMutable();
                            ((CuiEventProto) eventBuilder.message).setSource(cuiEvent.source);
                            eventBuilder.ensureMutable();
                            ((CuiEventProto) eventBuilder.message).setErrorMessage(cuiEvent.errorMessage);
                            eventBuilder.ensureMutable();
                            ((CuiEventProto) eventBuilder.message).setErrorDetails(cuiEvent.errorDetails);
                            eventBuilder.ensureMutable();
                            ((CuiEventProto) eventBuilder.message).setAdUnitId(cuiEvent.adUnitId);
                            // The ad format comes from the ad unit's stored config. It stays an
                            // empty string when no config exists or its format is null.
                            AdUnitConfig adUnitConfig = cuiMonitor.adUnitConfigs.lookup(cuiEvent.adUnitId);
                            String adFormat = "";
                            if (!(adUnitConfig == null || adUnitConfig.format == null)) {
                                adFormat = adUnitConfig.format.toString();
                            }
                            eventBuilder.ensureMutable();
                            ((CuiEventProto) eventBuilder.message).setAdFormat(adFormat);
                            eventBuilder.ensureMutable();
                            ((CuiEventProto) eventBuilder.message).setLabel(cuiEvent.label);
                            eventBuilder.ensureMutable();
                            ((CuiEventProto) eventBuilder.message).setAdType(cuiEvent.adType);
                            eventBuilder.ensureMutable();
                            ((CuiEventProto) eventBuilder.message).setAdapterName(cuiEvent.adapterName);
                            eventBuilder.ensureMutable();
                            ((CuiEventProto) eventBuilder.message).setNetworkName(cuiEvent.networkName);
                            eventBuilder.ensureMutable();
                            ((CuiEventProto) eventBuilder.message).setExtra(cuiEvent.extra);
                            eventBuilder.ensureMutable();
                            ((CuiEventProto) eventBuilder.message).setDurationMs(cuiEvent.durationMs);
                            // The recent events list is attached only when the config flag allows
                            // it.
                            if (((Boolean) AdConfig.instance.values.get(Flags.CUI_INCLUDE_RECENT_EVENTS)).booleanValue()) {
                                List recentEvents = cuiMonitor.recentEvents;
                                eventBuilder.ensureMutable();
                                ((CuiEventProto) eventBuilder.message).setRecentEvents((AbstractCollection) recentEvents);
                            }
                            if (((Boolean) AdConfig.instance.values.get(Flags.CUI_SESSION_TRACKING)).booleanValue()) {
                                SessionTracker eventSessionTracker = cuiMonitor.sessionTracker;
                                SessionInfo sessionInfo = eventSessionTracker.sessionInfo;
                                String sessionId = eventSessionTracker.sessionId;
                                // Session info and session ID are each set only when present, so
                                // an event can carry one without the other.
                                if (sessionInfo != null) {
                                    eventBuilder.ensureMutable();
                                    ((CuiEventProto) eventBuilder.message).setSessionInfo(sessionInfo);
                                }
                                if (sessionId != null) {
                                    eventBuilder.ensureMutable();
                                    ((CuiEventProto) eventBuilder.message).setSessionId(sessionId);
                                }
                            }
                            // The finished event is wrapped in a log entry and appended to the
                            // monitor's log. This happens while EVENT_LOCK is still held, so the
                            // count check and the append cannot be interleaved with another
                            // thread.
                            ProtoBuilder entryBuilder = CuiLogEntry.newBuilder();
                            entryBuilder.ensureMutable();
                            ((CuiLogEntry) entryBuilder.message).setEvent((CuiEventProto) eventBuilder.build());
                            eventLog.ensureMutable();
                            ((CuiEventLog) eventLog.message).addEntry((CuiLogEntry) entryBuilder.build());
                        }
                    }
                }
                return;
            case 20:
                PreloadCallbackHolder callbackHolder = (PreloadCallbackHolder) second;
                AdErrorInfo preloadError = (AdErrorInfo) first;
                // The holder's monitor keeps its callback from being replaced during the call.
                // Nothing is sent when no callback is set.
                synchronized (callbackHolder) {
                    if (callbackHolder.callback != null) {
                        try {
                            BinderProxy callbackProxy = callbackHolder.callback;
                            String preloadAdUnitId = callbackHolder.adUnitId;
                            // The parcel holds the ad unit ID followed by the error, and is sent
                            // with transaction code 3. A RemoteException is only logged at info
                            // level.
                            Parcel data = callbackProxy.obtainData();
                            data.writeString(preloadAdUnitId);
                            ParcelUtil.writeParcelable(data, preloadError);
                            callbackProxy.transact(data, 3);
                        } catch (RemoteException callbackError) {
                            BaseLog.info("Failed to call onAdFailedToPreload");
                        }
                    }
                }
                return;
            case 21:
                Context probeContext = (Context) first;
                TaskCompletion probeCompletion = (TaskCompletion) second;
                // Completes the task with whatever ApiAvailability.query returns for this context
                // and the "GLAS" key.
                probeCompletion.setResult(ApiAvailability.query(probeContext, "GLAS"));
                return;
            case 22:
                IBinder serviceBinder = (IBinder) second;
                int stubVersion = OverlayServiceStub.version;
                OverlayService overlayService;
                // A null binder leaves overlayService null. Otherwise queryLocalInterface returns
                // the in-process object if there is one; if not, calls go through a binder proxy
                // for the same interface name.
                if (serviceBinder == null) {
                    overlayService = null;
                } else {
                    IInterface localInterface = serviceBinder.queryLocalInterface("com.google.android.play.core.lmd.protocol.ILmdOverlayService");
                    if (localInterface instanceof OverlayService) {
                        overlayService = (OverlayService) localInterface;
                    } else {
                        overlayService = new OverlayServiceProxy(serviceBinder, "com.google.android.play.core.lmd.protocol.ILmdOverlayService", 4);
                    }
                }
                ServiceConnector connector = (ServiceConnector) first;
                ServiceClient client = (ServiceClient) connector.client;
                client.service = overlayService;
                ((ClientLogger) client.logger).log("linkToDeath");
                // A failure to register the death recipient is logged, and the connection setup
                // carries on.
                try {
                    ((BinderProxy) client.service).remote.linkToDeath((BinderDeathRecipient) client.deathRecipient, 0);
                } catch (RemoteException linkError) {
                    ServiceClient failedClient = (ServiceClient) connector.client;
                    ((ClientLogger) failedClient.logger).logException(linkError, "linkToDeath failed", new Object[0]);
                }
                ServiceClient connectedClient = (ServiceClient) connector.client;
                // binding is cleared before the queued tasks run, so the client is no longer
                // treated as connecting while they execute.
                connectedClient.binding = false;
                // Queued tasks run in the order they were added, on this thread, while the list's
                // monitor is held. The list is then cleared, so each task runs only once.
                synchronized ((ArrayList) connectedClient.pendingTasks) {
                    ArrayList pendingTasks = (ArrayList) connectedClient.pendingTasks;
                    int size = pendingTasks.size();
                    int taskIndex = 0;
                    while (taskIndex < size) {
                        Object pendingTask = pendingTasks.get(taskIndex);
                        taskIndex++;
                        ((Runnable) pendingTask).run();
                    }
                    ((ArrayList) connectedClient.pendingTasks).clear();
                }
                return;
            case 23:
                ServiceClient serviceClient = (ServiceClient) first;
                Runnable task = (Runnable) second;
                // A RuntimeException from the task is logged through the client logger and not
                // rethrown, so it cannot escape the thread running this branch.
                try {
                    task.run();
                } catch (RuntimeException taskError) {
                    ((ClientLogger) serviceClient.logger).logError("error caused by ", new Object[]{taskError});
                }
                return;
            case 24:
                AppSetIdClient appSetIdClient = (AppSetIdClient) first;
                TaskCompletion appSetIdCompletion = (TaskCompletion) second;
                Context appSetContext = (Context) appSetIdClient.context;
                // Returns the stored app set ID if it is still valid, and otherwise makes and
                // saves a new random one.
                String appSetId = AppSetIdClient.getPreferences(appSetContext).getString("app_set_id", null);
                long expiry = AppSetIdClient.getPreferences(appSetContext).getLong("app_set_id_last_used_time", -1);
                // the ID expires 390 days after it was last used
                if (expiry != -1) {
                    // 33696000000 ms is 390 days times 86,400,000 ms. For example, a last use at
                    // time T makes the ID valid until T plus 390 days.
                    expiry += 33696000000L;
                } else {
                    // With no stored last-use time, expiry is -1. The current time is always
                    // greater than that, so a new ID is generated.
                    expiry = -1;
                }
                if (appSetId == null || System.currentTimeMillis() > expiry) {
                    appSetId = UUID.randomUUID().toString();
                    try {
                        // commit() writes synchronously and returns false on failure. The task
                        // then fails with AppSetIdException and does not return an ID.
                        if (!appSetContext.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().putString("app_set_id", appSetId).commit()) {
                            String packageName = String.valueOf(appSetContext.getPackageName());
                            Log.e("AppSet", "Failed to store app set ID generated for App ".concat(packageName));
                            throw new AppSetIdException("Failed to store the app set ID.");
                        }
                        // The last-use time is updated before the creation time is written. If the
                        // second write fails, the new ID is already stored but the task still
                        // fails.
                        AppSetIdClient.touchLastUsedTime(appSetContext);
                        SharedPreferences storage = appSetContext.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
                        long creationTime = System.currentTimeMillis();
                        if (!storage.edit().putLong("app_set_id_creation_time", creationTime).commit()) {
                            String creationPackageName = String.valueOf(appSetContext.getPackageName());
                            Log.e("AppSet", "Failed to store app set ID creation time for App ".concat(creationPackageName));
                            throw new AppSetIdException("Failed to store the app set ID creation time.");
                        }
                    } catch (AppSetIdException storeError) {
                        appSetIdCompletion.setException(storeError);
                        return;
                    }
                } else {
                    try {
                        // A still-valid ID has its last-use time refreshed, which extends its
                        // expiry by another 390 days from now.
                        AppSetIdClient.touchLastUsedTime(appSetContext);
                    } catch (AppSetIdException touchError) {
                        appSetIdCompletion.setException(touchError);
                        return;
                    }
                }
                // Success completes the task with the current or new ID and the value 1.
                appSetIdCompletion.setResult(new AppSetIdInfo(appSetId, 1));
                return;
            case 25:
                loadPreferences();
                return;
            case 26:
                ((AdActivityDelegate) ((BackgroundLoader) first).owner).activity.getWindow().setBackgroundDrawable((BitmapDrawable) second);
                return;
            case 27:
                notifyResult();
                return;
            case 28:
                ((PlaybackReporter) first).session.reportPlaybackStateEvent((PlaybackStateEvent) second);
                return;
            default:
                ((PlaybackReporter) first).session.reportPlaybackMetrics((PlaybackMetrics) second);
                return;
        }
    }

    private final void notifyResult() {
        // The result is computed and handed to the sink while the pending result's lock is held,
        // so the computation and the completion happen as one step under that lock.
        synchronized (((PendingResult) second).lock) {
            ((ResultSink) ((PendingResult) second).completion).complete(((ResultSource) first).compute());
        }
    }

    /**
     * Loads the "admob" SharedPreferences into the fields of an AdPreferences.
     */
    private final void loadPreferences() {
        AdPreferences preferences = (AdPreferences) first;
        SharedPreferences sharedPreferences = ((Context) second).getSharedPreferences("admob", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        try {
            // Every field is assigned under the preferences' lock. Other code that reads under the
            // same lock sees either the old values or the fully loaded ones, never a mix.
            synchronized (preferences.lock) {
                preferences.preferences = sharedPreferences;
                preferences.editor = edit;
                NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                // Each key is read with the field's current value as the default. A key missing
                // from storage therefore keeps the value already in memory and does not reset it.
                preferences.useHttps = preferences.preferences.getBoolean("use_https", preferences.useHttps);
                preferences.contentUrlOptedOut = preferences.preferences.getBoolean("content_url_opted_out", preferences.contentUrlOptedOut);
                preferences.contentUrlHashes = preferences.preferences.getString("content_url_hashes", preferences.contentUrlHashes);
                preferences.gadIdless = preferences.preferences.getBoolean("gad_idless", preferences.gadIdless);
                preferences.contentVerticalOptedOut = preferences.preferences.getBoolean("content_vertical_opted_out", preferences.contentVerticalOptedOut);
                preferences.contentVerticalHashes = preferences.preferences.getString("content_vertical_hashes", preferences.contentVerticalHashes);
                preferences.versionCode = preferences.preferences.getInt("version_code", preferences.versionCode);
                // When the debug reset flag and the config are both enabled, stored app settings
                // are ignored and replaced with an empty string and a time of 0.
                if (((Boolean) DebugFlags.resetAppSettings.get()).booleanValue() && AdConfig.instance.values.enabled) {
                    preferences.appSettings = new AppSettings("", 0L);
                } else {
                    preferences.appSettings = new AppSettings(preferences.preferences.getString("app_settings_json", preferences.appSettings.json), preferences.preferences.getLong("app_settings_last_update_ms", preferences.appSettings.lastUpdateMs));
                }
                preferences.appLastBackgroundTimeMs = preferences.preferences.getLong("app_last_background_time_ms", preferences.appLastBackgroundTimeMs);
                preferences.requestInSessionCount = preferences.preferences.getInt("request_in_session_count", preferences.requestInSessionCount);
                preferences.firstAdRequestTimeMs = preferences.preferences.getLong("first_ad_req_time_ms", preferences.firstAdRequestTimeMs);
                preferences.neverPoolSlots = preferences.preferences.getStringSet("never_pool_slots", preferences.neverPoolSlots);
                preferences.displayCutout = preferences.preferences.getString("display_cutout", preferences.displayCutout);
                preferences.appMeasurementNpa = preferences.preferences.getInt("app_measurement_npa", preferences.appMeasurementNpa);
                preferences.sdAppMeasureNpa = preferences.preferences.getInt("sd_app_measure_npa", preferences.sdAppMeasureNpa);
                preferences.sdAppMeasureNpaTimestamp = preferences.preferences.getLong("sd_app_measure_npa_ts", preferences.sdAppMeasureNpaTimestamp);
                preferences.inspectorInfo = preferences.preferences.getString("inspector_info", preferences.inspectorInfo);
                preferences.linkedDevice = preferences.preferences.getBoolean("linked_device", preferences.linkedDevice);
                preferences.linkedAdUnit = preferences.preferences.getString("linked_ad_unit", preferences.linkedAdUnit);
                preferences.inspectorUiStorage = preferences.preferences.getString("inspector_ui_storage", preferences.inspectorUiStorage);
                preferences.tcString = preferences.preferences.getString("IABTCF_TCString", preferences.tcString);
                preferences.hasConsentForCookies = preferences.preferences.getInt("gad_has_consent_for_cookies", preferences.hasConsentForCookies);
                preferences.installReferrerReported = preferences.preferences.getBoolean("is_install_referrer_reported", preferences.installReferrerReported);
                try {
                    // A missing key parses as an empty object. If the stored text is not valid
                    // JSON, the warning is logged and the field keeps its earlier value.
                    preferences.nativeAdvancedSettings = new JSONObject(preferences.preferences.getString("native_advanced_settings", "{}"));
                } catch (JSONException e) {
                    BaseLog.warn("Could not convert native advanced settings to json object", e);
                }
                // Runs only after every field has been read, and still inside the lock.
                preferences.onPreferencesLoaded();
            }
        } catch (Throwable loadError) {
            AdsModule.instance.errorReporter.report("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", loadError);
            BaseLog.error("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", loadError);
        }
    }
}
