/*
 * Mutable holder of an ad view and an int format, exposed through getFormat.
 */
package unnamed;

import android.view.View;

public class NativeAdState {
    public View adView;
    public int format;

    public int getFormat() {
        return format;
    }
}
