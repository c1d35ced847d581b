/*
 * Returns a view's text when it is a TextView, else an empty string; a null view or null text also
 * yields empty.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public class ViewTextUtil {
    public static String getTextOfView(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text == null ? "" : text.toString();
        }
        return "";
    }
}
