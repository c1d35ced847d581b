/*
 * Immutable pairing of an integer code with an arbitrary value.
 */
package unnamed;

public class CodePair {
    public final int code;
    public final Object value;

    public CodePair(int code, Object value) {
        this.code = code;
        this.value = value;
    }
}
