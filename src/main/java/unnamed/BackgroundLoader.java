/*
 * Stores the owner object passed in at construction.
 */
package unnamed;

public class BackgroundLoader {
    public final Object owner;

    public BackgroundLoader(Object owner) {
        this.owner = owner;
    }
}
