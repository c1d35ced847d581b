/*
 * Checked exception raised when storing app set ID data fails.
 */
package unnamed;

public class AppSetIdException extends Exception {
    public AppSetIdException(String message) {
        super(message);
    }
}
