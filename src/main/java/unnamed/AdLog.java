package unnamed;

import android.util.Log;

public class AdLog extends Log2 {
    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warnException(String message, Throwable throwable) {
        warn(message, throwable);
    }
}
