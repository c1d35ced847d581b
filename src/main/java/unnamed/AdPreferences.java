/*
 * Holds cached preference values and holds back preference writes until loading has finished.
 * setFormatFlag blocks on lock until onPreferencesLoaded sets loaded and wakes every waiter, so a
 * write made before loading waits instead of touching a missing editor.
 */
package unnamed;

import android.content.SharedPreferences;
import java.util.Set;
import org.json.JSONObject;

public class AdPreferences {
    /**
     * Guards loaded and the editor write; both the waiting writers and onPreferencesLoaded must
     * hold it.
     */
    public final Object lock = new Object();
    public boolean loaded;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public boolean useHttps;
    public boolean contentUrlOptedOut;
    public String contentUrlHashes;
    public boolean gadIdless;
    public boolean contentVerticalOptedOut;
    public String contentVerticalHashes;
    public int versionCode;
    public AppSettings appSettings = new AppSettings("", 0L);
    public long appLastBackgroundTimeMs;
    public int requestInSessionCount;
    public long firstAdRequestTimeMs;
    public Set<String> neverPoolSlots;
    public String displayCutout;
    public int appMeasurementNpa;
    public int sdAppMeasureNpa;
    public long sdAppMeasureNpaTimestamp;
    public String inspectorInfo;
    public boolean linkedDevice;
    public String linkedAdUnit;
    public String inspectorUiStorage;
    public String tcString;
    public int hasConsentForCookies;
    public boolean installReferrerReported;
    public JSONObject nativeAdvancedSettings = new JSONObject();

    // Waits until TaskDispatcher kind 25 has loaded the preferences.
    public void setFormatFlag(String adUnitId, String format, boolean value) {
        synchronized (lock) {
            // A loop, not a single wait, so that a spurious wakeup checks loaded again.
            while (!loaded) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and drops the write, so the value is never
                    // stored.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            // The key joins format and ad unit ID, e.g. banner and abc give banner_abc; editor
            // must be set before loaded becomes true.
            editor.putBoolean(format + "_" + adUnitId, value).apply();
        }
    }

    public void onPreferencesLoaded() {
        synchronized (lock) {
            loaded = true;
            // notifyAll releases every blocked setFormatFlag call, not just one of them.
            lock.notifyAll();
        }
    }
}
