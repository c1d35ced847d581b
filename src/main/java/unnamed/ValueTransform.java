/*
 * Maps one Integer to another Integer.
 */
package unnamed;

public interface ValueTransform {
    Integer apply(Integer value);
}
