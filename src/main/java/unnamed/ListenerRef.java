/*
 * Mutable holder of one untyped target reference, null until assigned.
 */
package unnamed;

public class ListenerRef {
    public Object target;
}
