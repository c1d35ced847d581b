/*
 * Tracks one session. start records the current wall-clock time and a fresh random UUID, replacing
 * both on every call. The volatile fields let other threads read the latest values.
 */
package unnamed;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class SessionTracker {
    public final AtomicBoolean started = new AtomicBoolean();
    public volatile String sessionId;
    public volatile SessionInfo sessionInfo;

    public void start() {
        sessionInfo = new SessionInfo(System.currentTimeMillis());
        sessionId = UUID.randomUUID().toString();
    }
}
