/*
 * Applies an AdDescriptor's width and height to the wrapped view's layout parameters.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class AdWebController {
    public final View webView;

    public AdWebController(View webView) {
        this.webView = webView;
    }

    public void applyDescriptor(AdDescriptor descriptor) {
        ViewGroup.LayoutParams params = webView.getLayoutParams();
        // A view with no parent yet may have no params, so new ones are made; setLayoutParams then
        // asks for a relayout.
        if (params == null) {
            params = new ViewGroup.LayoutParams(descriptor.width, descriptor.height);
        }
        params.width = descriptor.width;
        params.height = descriptor.height;
        webView.setLayoutParams(params);
    }
}
