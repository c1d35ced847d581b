/*
 * Immutable holder for a single object value, which may be null.
 */
package unnamed;

public class WrappedObject {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
