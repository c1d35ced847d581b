/*
 * Fills a CuiEvent step by step: create sets the type, start stamps the wall-clock time and the
 * elapsed-time origin, and build computes the duration. build returns the same CuiEvent every
 * time, not a copy.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

public class CuiEventBuilder {
    public final CuiEvent event = new CuiEvent();
    public long startMs;

    public static CuiEventBuilder create(Context context, int type) {
        CuiEventBuilder builder = new CuiEventBuilder();
        builder.event.type = type;
        return builder;
    }

    public void start() {
        startMs = SystemClock.elapsedRealtime();
        event.timestampMs = System.currentTimeMillis();
    }

    public void setLabel(String label) {
        event.label = label;
    }

    public void setError(Throwable error) {
        event.errorMessage = error.getMessage();
        event.errorDetails = error.getClass().getName();
    }

    public void setSuccess(boolean success) {
        event.success = success;
    }

    public CuiEvent build() {
        // Without a call to start, startMs is 0 and the duration becomes the time since boot.
        event.durationMs = SystemClock.elapsedRealtime() - startMs;
        return event;
    }
}
