/*
 * Keeps the ViewGroup passed in at construction as its container.
 */
package unnamed;

import android.view.ViewGroup;

public class AdOverlay {
    public final ViewGroup container;

    public AdOverlay(ViewGroup container) {
        this.container = container;
    }
}
