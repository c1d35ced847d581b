/*
 * Wraps a single Activity reference that is fixed at construction.
 */
package unnamed;

import android.app.Activity;

public class AdActivityDelegate {
    public final Activity activity;

    public AdActivityDelegate(Activity activity) {
        this.activity = activity;
    }
}
