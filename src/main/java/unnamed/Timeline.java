/*
 * Accepts a new long position through setPosition.
 */
package unnamed;

public interface Timeline {
    void setPosition(long position);
}
