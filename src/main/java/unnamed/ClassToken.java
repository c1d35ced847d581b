/*
 * Wraps a raw Class object, stored as given.
 */
package unnamed;

public class ClassToken {
    public final Class rawType;

    public ClassToken(Class rawType) {
        this.rawType = rawType;
    }
}
