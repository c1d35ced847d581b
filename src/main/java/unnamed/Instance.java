/*
 * Immutable wrapper around one created object, as returned by ReflectionFactory.create.
 */
package unnamed;

public class Instance {
    public final Object value;

    public Instance(Object value) {
        this.value = value;
    }
}
