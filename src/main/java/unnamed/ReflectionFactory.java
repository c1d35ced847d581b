/*
 * Builds an instance through the declared no-argument constructor. Any reflective failure,
 * including a throwing constructor, becomes an IllegalArgumentException naming the class.
 */
package unnamed;

public class ReflectionFactory {
    public static Instance create(Class type) {
        try {
            return new Instance(type.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + type.getName(), e);
        }
    }
}
