/*
 * Unwraps a WrappedObject to its value, giving null for a null wrapper.
 */
package unnamed;

public final class WrapperUtil {
    public static Object unwrap(WrappedObject wrapped) {
        return wrapped == null ? null : wrapped.value;
    }
}
