// Stand-in for the ad server: builds a plain HTML ad from the ad unit id and the load request.
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class AdServerStandIn {
    public static String fetchMarkup(String adUnitId, Bundle request) {
        StringBuilder html = new StringBuilder("<html><body data-ad-unit=\"").append(TextUtils.htmlEncode(adUnitId)).append("\">");
        if (request != null) {
            for (String key : request.keySet()) {
                html.append("<p>").append(TextUtils.htmlEncode(key + "=" + request.get(key))).append("</p>");
            }
        }
        return html.append("</body></html>").toString();
    }
}
