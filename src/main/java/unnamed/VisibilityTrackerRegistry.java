/*
 * Concurrent map from views to their trackers, read and written directly by callers.
 */
package unnamed;

import android.view.View;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VisibilityTrackerRegistry {
    public final Map<View, VisibilityTracker> trackers = new ConcurrentHashMap<>();
}
