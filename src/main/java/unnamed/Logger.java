package unnamed;

import android.util.Log;

public class Logger extends Log2 {
    public static void e(String message) {
        Log.e(TAG, message);
    }
}
