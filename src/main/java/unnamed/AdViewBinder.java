/*
 * Plain holder linking an ad context, its preferences and native ad state.
 */
package unnamed;

public class AdViewBinder {
    public AdContext adContext;
    public AdPreferences preferences;
    public NativeAdState nativeAd;
}
