/*
 * recordLatency stores latencyMs as a long under key in the bundler's bundle, replacing any
 * earlier value.
 */
package unnamed;

public class MetricsUtil {
    public static void recordLatency(Bundler bundler, String key, long latencyMs) {
        bundler.bundle.putLong(key, latencyMs);
    }
}
