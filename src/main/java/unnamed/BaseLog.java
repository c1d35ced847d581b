/*
 * Static logging helpers that write to Logcat under the "Ads" tag; severe and error both log at
 * error level.
 */
package unnamed;

import android.util.Log;

public class BaseLog {
    public static final String TAG = "Ads";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void severe(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
