/*
 * Builds adapters by reflection, from a class name and that class's no-argument constructor.
 */
package unnamed;

import org.json.JSONObject;

public class AdapterFactory {
    public AdapterWrapper create(String className, JSONObject settings) throws AdapterCreationException {
        try {
            return (AdapterWrapper) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Throwable t) {
            // Any failure, such as a missing class or a class of the wrong type, becomes
            // AdapterCreationException with the original error as its cause.
            throw (AdapterCreationException) new AdapterCreationException(t.toString()).initCause(t);
        }
    }
}
