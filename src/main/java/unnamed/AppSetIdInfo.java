/*
 * Immutable pairing of an app set ID string with its integer scope.
 */
package unnamed;

public class AppSetIdInfo {
    public final String id;
    public final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
