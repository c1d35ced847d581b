/*
 * Single-method interface: notifyChanged signals a change to the implementer.
 */
package unnamed;

public interface Hub {
    void notifyChanged();
}
