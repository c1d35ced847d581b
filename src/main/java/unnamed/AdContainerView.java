/*
 * FrameLayout that creates its own WebViewAdLoader, bound to itself and to a fresh AdContext.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class AdContainerView extends FrameLayout {
    public WebViewAdLoader loader = new WebViewAdLoader(this, new AdContext());

    public AdContainerView(Context context) {
        super(context);
    }
}
