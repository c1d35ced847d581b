/*
 * WebView that runs JavaScript calls and owns an AdWebController that sets its size.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import org.json.JSONObject;

public class AdWebView extends WebView {
    public AdWebController controller = new AdWebController(this);

    public AdWebView(Context context) {
        super(context);
    }

    public void callJsFunction(String name, JSONObject json) {
        // Builds a call expression, e.g. name f with {"a":1} gives f({"a":1}).
        UtilityCodec.evaluateJavascript(this, name + "(" + json + ")");
    }

    public void prepareForDisplay() {
        getSettings().setJavaScriptEnabled(true);
        setVisibility(VISIBLE);
    }

    public AdWebController getController() {
        return controller;
    }

    public void releaseResources() {
        // Child views go first; after destroy the view must not be used again.
        removeAllViews();
        destroy();
    }
}
