/*
 * Pairs a view found by ViewFinder with the dotted class-name key built for it along the path.
 */
package unnamed;

import android.view.View;

public class MatchedView {
    private final View view;
    public final String mapKey;

    public MatchedView(View view, String mapKey) {
        this.view = view;
        this.mapKey = mapKey;
    }

    public View getView() {
        return view;
    }
}
