/*
 * Adds warning helpers to BaseLog under the same tag, with and without a throwable.
 */
package unnamed;

import android.util.Log;

public class AdLog extends BaseLog {
    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warnException(String message, Throwable throwable) {
        warn(message, throwable);
    }
}
