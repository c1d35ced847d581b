/*
 * Records objects that crashed in a concurrent set and logs the throwable; adding the same object
 * twice keeps one entry.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Registry {
    public static final Set crashingObjects = ConcurrentHashMap.newKeySet();

    public static void handleThrowable(Object object, Throwable throwable) {
        crashingObjects.add(object);
        BaseLog.error("Disabled after a crash: " + object, throwable);
    }
}
