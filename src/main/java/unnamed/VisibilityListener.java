/*
 * Callback that receives a view together with the visibility state it has moved into.
 */
package unnamed;

import android.view.View;

public interface VisibilityListener {
    void onVisibilityChanged(View view, VisibilityState state);
}
