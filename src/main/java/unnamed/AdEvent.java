/*
 * Immutable event that carries only a name, fixed at construction.
 */
package unnamed;

public class AdEvent {
    public final String name;

    public AdEvent(String name) {
        this.name = name;
    }
}
