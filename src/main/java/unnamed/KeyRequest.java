/*
 * A method name with an optional argument map; argument returns null when the map is null or lacks
 * the key.
 */
package unnamed;

import java.util.Map;

public class KeyRequest {
    public final String method;
    public final Map arguments;

    public KeyRequest(String method, Map arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public Object argument(String key) {
        return arguments == null ? null : arguments.get(key);
    }
}
