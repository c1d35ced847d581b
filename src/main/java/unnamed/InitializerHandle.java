/*
 * Mutable holder of one untyped initializer reference.
 */
package unnamed;

public class InitializerHandle {
    public Object initializer;

    public InitializerHandle(Object initializer) {
        this.initializer = initializer;
    }
}
