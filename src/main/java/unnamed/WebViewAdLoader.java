/*
 * Shows an ad by loading fetched HTML markup into a new web view in the container, then runs a
 * kind 13 TaskDispatcher with this loader and that view.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

public class WebViewAdLoader {
    public final ViewGroup container;
    public final AdContext adContext;

    public WebViewAdLoader(ViewGroup container, AdContext adContext) {
        this.container = container;
        this.adContext = adContext;
    }

    public void loadAd(Bundle request) {
        // Checked first, so nothing is fetched and the container keeps its views when there is no
        // ad unit ID.
        if (TextUtils.isEmpty(adContext.adUnitId)) {
            throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
        }
        String markup = AdServerStandIn.fetchMarkup(adContext.adUnitId, request);
        AdWebView webView = new AdWebView(container.getContext());
        webView.loadDataWithBaseURL(null, markup, "text/html", "UTF-8", null);
        container.removeAllViews();
        container.addView(webView);
        new TaskDispatcher(this, 13, webView).run();
    }
}
