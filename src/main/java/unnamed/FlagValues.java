/*
 * Thread-safe store of flag overrides keyed by flag key; get falls back to the flag's default when
 * nothing is stored.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlagValues {
    public final Map<String, Object> stored = new ConcurrentHashMap<>();
    public volatile boolean enabled;

    public Object get(Flags flag) {
        Object value = stored.get(flag.key);
        return value != null ? value : flag.defaultValue;
    }
}
