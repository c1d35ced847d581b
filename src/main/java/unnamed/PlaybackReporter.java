/*
 * Holds one media metrics PlaybackSession reference, null until assigned.
 */
package unnamed;

import android.media.metrics.PlaybackSession;

public class PlaybackReporter {
    public PlaybackSession session;
}
