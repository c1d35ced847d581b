/*
 * Races a source future against a timer. Whichever finishes first completes the returned
 * TimedFuture with the value, the error or a TimeoutException.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FutureUtils {
    public static TimedFuture withTimeout(ResultFuture source, long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        TimedFuture timed = new TimedFuture();
        ScheduledFuture<?> timer = scheduler.schedule(() -> timed.completeExceptionally(new TimeoutException()), timeout, unit);
        source.whenComplete((value, error) -> {
            // Stops the timer once the source is done. If the timer has already fired, the later
            // complete is ignored, because a CompletableFuture completes only once.
            timer.cancel(false);
            if (error == null) {
                timed.complete(value);
            } else {
                timed.completeExceptionally(error);
            }
        });
        return timed;
    }
}
