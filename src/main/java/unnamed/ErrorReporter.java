/*
 * Reports throwables through BaseLog.error with a tag. full and sampled each just build a new
 * reporter holding the given context, which report does not use.
 */
package unnamed;

import android.content.Context;

public class ErrorReporter {
    public final Context context;

    public ErrorReporter(Context context) {
        this.context = context;
    }

    public static ErrorReporter full(Context context) {
        return new ErrorReporter(context);
    }

    public static ErrorReporter sampled(Context context) {
        return new ErrorReporter(context);
    }

    public void report(String tag, Throwable throwable) {
        BaseLog.error(tag, throwable);
    }
}
