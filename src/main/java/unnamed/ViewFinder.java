/*
 * Matches a view tree against a JSON path, one path element per depth, and collects every view
 * that matches the whole path along with its dotted key.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class ViewFinder {
    public static ArrayList findViewByPath(View view, List path, int level, int indexInParent, String mapKey) {
        ArrayList found = new ArrayList();
        // A null view, or a level past the end of the path, yields an empty list.
        if (view == null || level >= path.size()) {
            return found;
        }
        JSONObject element = (JSONObject) path.get(level);
        // An index of -1, or no index at all, matches any position in the parent.
        int index = element.optInt("index", -1);
        // The class name must equal the view's simple class name exactly, so a subclass does not
        // match.
        if (!view.getClass().getSimpleName().equals(element.optString("class_name"))
                || (index != -1 && index != indexInParent)) {
            return found;
        }
        if (level == path.size() - 1) {
            found.add(new MatchedView(view, mapKey));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Each child is tried at the next level with its position as index. With a path of
                // LinearLayout, then TextView at index 1, only a TextView second child matches,
                // keyed as mapKey plus ".TextView".
                found.addAll(findViewByPath(child, path, level + 1, i, mapKey + "." + child.getClass().getSimpleName()));
            }
        }
        return found;
    }
}
