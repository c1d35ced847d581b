/*
 * Shared scheduler with one core thread, used by CuiMonitor.report for background work.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class BackgroundExecutors {
    public static final ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);
}
