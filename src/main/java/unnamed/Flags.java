/*
 * Declares named feature flags with typed defaults and reads their current values from the shared
 * FlagValues in AdConfig.instance. initialize loads stored overrides from the flags preferences.
 * Until a stored entry exists for a key, get returns the flag's default.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class Flags {
    public static final Flags UNSAMPLED_ATTRIBUTION_REPORTING = new Flags("UNSAMPLED_ATTRIBUTION_REPORTING", false);
    public static final Flags ADAPTER_ERROR_DETAILS = new Flags("ADAPTER_ERROR_DETAILS", false);
    public static final Flags ADAPTER_STATUS_LOGGING = new Flags("ADAPTER_STATUS_LOGGING", false);
    public static final Flags REPORT_NOT_VISIBLE = new Flags("REPORT_NOT_VISIBLE", false);
    public static final Flags PAUSE_DETACHED_WEB_VIEW = new Flags("PAUSE_DETACHED_WEB_VIEW", false);
    public static final Flags CUI_MONITOR_ENABLED = new Flags("CUI_MONITOR_ENABLED", false);
    public static final Flags CUI_MONITOR_FIXED_DELAY = new Flags("CUI_MONITOR_FIXED_DELAY", false);
    public static final Flags CUI_SESSION_TRACKING = new Flags("CUI_SESSION_TRACKING", false);
    public static final Flags CUI_INCLUDE_RECENT_EVENTS = new Flags("CUI_INCLUDE_RECENT_EVENTS", false);
    public static final Flags trackedLaunchEnabled = new Flags("trackedLaunchEnabled", false);
    public static final Flags userOptOutEnabled = new Flags("userOptOutEnabled", false);
    public static final Flags intentPreparationEnabled = new Flags("intentPreparationEnabled", false);
    public static final Flags ADAPTER_INIT_TIMEOUT_SECONDS = new Flags("ADAPTER_INIT_TIMEOUT_SECONDS", 30L);
    public static final Flags CUI_MONITOR_INTERVAL_MS = new Flags("CUI_MONITOR_INTERVAL_MS", 60000);
    public static final Flags CUI_MAX_EVENTS = new Flags("CUI_MAX_EVENTS", 100);

    public final String key;
    public final Object defaultValue;

    public Flags(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        // The lookup goes by key string, so two Flags with the same key would share one stored
        // value.
        return AdConfig.instance.values.get(this);
    }

    public static void initialize(Context context) {
        FlagValues values = AdConfig.instance.values;
        SharedPreferences prefs = UtilityCodec.getFlagsPrefs(context);
        // Clearing first drops overrides from an earlier call that the preferences no longer hold.
        values.stored.clear();
        // With no preferences the store stays empty and every flag reads its default.
        if (prefs != null) {
            values.stored.putAll(prefs.getAll());
        }
        // This is set only after the store is refilled, so a reader that sees enabled as true also
        // sees the loaded entries, since the field is volatile.
        values.enabled = true;
    }
}
