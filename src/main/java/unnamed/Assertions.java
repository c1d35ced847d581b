/*
 * fail always throws UnsupportedOperationException, so callers never continue past it.
 */
package unnamed;

public class Assertions {
    public static void fail() {
        throw new UnsupportedOperationException();
    }
}
