/*
 * Callback told when an ad fails, receiving its AdErrorInfo.
 */
package unnamed;

public interface PreloadListener {
    void onAdFailed(AdErrorInfo error);
}
