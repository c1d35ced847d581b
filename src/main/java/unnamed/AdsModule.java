/*
 * Process-wide singleton bundling default collaborators: a clock, an error reporter, an intent
 * launcher and app version lookup.
 */
package unnamed;

public class AdsModule {
    public static final AdsModule instance = new AdsModule();

    public Clock clock = UtilityCodec.TYPE_0;
    public ErrorReporter errorReporter = new ErrorReporter(null);
    public IntentLauncher intentLauncher = new IntentLauncher();
    public AppVersionInfo appInfo = AppVersionInfo.instance;
}
