/*
 * Tests Flags.initialize loading stored preferences over defaults, and how a flag switches the
 * message kind 0 logs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FlagsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void initializeLoadsStoredValuesOverDefaults() {
        SharedPreferences prefs = UtilityCodec.getFlagsPrefs(context);
        // getFlagsPrefs hands back the same SharedPreferences object Android caches for that file
        // name.
        assertSame(context.getSharedPreferences("google_ads_flags", 0), prefs);
        prefs.edit().putLong("ADAPTER_INIT_TIMEOUT_SECONDS", 5L).commit();
        // Set false beforehand so the assertion shows initialize resets it to true.
        AdConfig.instance.values.enabled = false;
        Flags.initialize(context);
        assertTrue(AdConfig.instance.values.enabled);
        assertEquals(5L, Flags.ADAPTER_INIT_TIMEOUT_SECONDS.get());
        // Nothing is stored for CUI_MAX_EVENTS, so the registry holds its default, 100.
        assertEquals(100, FlagRegistry.instance.values.get(Flags.CUI_MAX_EVENTS));
    }

    @Test
    public void kind0ReportsUnderTheTagTheFlagPicks() {
        AttributionReporter reporter = new AttributionReporter();
        reporter.context = context;
        SharedPreferences prefs = UtilityCodec.getFlagsPrefs(context);
        prefs.edit().putBoolean("UNSAMPLED_ATTRIBUTION_REPORTING", true).commit();
        Flags.initialize(context);
        new TaskDispatcher(reporter, 0, new IllegalStateException()).run();
        // Clearing the file and reloading turns the flag back off for the second dispatch.
        prefs.edit().clear().commit();
        Flags.initialize(context);
        new TaskDispatcher(reporter, 0, new IllegalStateException()).run();
        List<String> tags = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            tags.add(item.msg);
        }
        // Flag on gives AttributionReporting and flag off gives AttributionReportingSampled, both
        // logged under Ads.
        assertEquals(List.of("AttributionReporting", "AttributionReportingSampled"), tags);
    }
}
