/*
 * Logs through BaseLog, adding any extra arguments to the end of the message.
 */
package unnamed;

import java.util.Arrays;

public class ClientLogger {
    public void log(String message) {
        BaseLog.info(message);
    }

    public void logException(Throwable error, String message, Object... args) {
        BaseLog.error(format(message, args), error);
    }

    public void logError(String message, Object... args) {
        BaseLog.error(format(message, args), null);
    }

    static String format(String message, Object[] args) {
        // With args 1 and 2, "x" becomes "x[1, 2]"; with no args the message stays unchanged.
        return args.length == 0 ? message : message + Arrays.toString(args);
    }
}
