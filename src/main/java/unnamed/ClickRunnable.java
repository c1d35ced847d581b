/*
 * Runnable with two behaviours chosen by kind. Kind 1 delivers the Integer in third to the
 * ValueDispatcher in first. Any other kind evaluates the script in third on the WebView in second.
 * The three-object constructor always takes the script path.
 */
package unnamed;

import android.webkit.WebView;

public class ClickRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickRunnable(Object first, int kind, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = null;
        this.third = third;
    }

    public ClickRunnable(Object first, Object second, Object third) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((ValueDispatcher) first).deliver((Integer) third);
            return;
        }
        UtilityCodec.evaluateJavascript((WebView) second, (String) third);
    }
}
