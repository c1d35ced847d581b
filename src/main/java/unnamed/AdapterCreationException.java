/*
 * Checked exception that AdapterFactory throws when it cannot build an adapter.
 */
package unnamed;

public class AdapterCreationException extends Exception {
    public AdapterCreationException(String message) {
        super(message);
    }
}
