/*
 * fail always throws IllegalArgumentException carrying the message, so it never returns.
 */
package unnamed;

public class Errors {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
