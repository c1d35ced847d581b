/*
 * Adds a static e that logs one error message under the inherited TAG.
 */
package unnamed;

import android.util.Log;

public class Logger extends BaseLog {
    public static void e(String message) {
        Log.e(TAG, message);
    }
}
