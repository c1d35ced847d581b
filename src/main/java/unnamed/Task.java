/*
 * Single-method interface: complete takes no arguments and returns nothing.
 */
package unnamed;

public interface Task {
    void complete();
}
