/*
 * Produces one untyped value on each compute call.
 */
package unnamed;

public interface ResultSource {
    Object compute();
}
