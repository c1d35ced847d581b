/*
 * Mutable holder of one untyped next reference, null until assigned.
 */
package unnamed;

public class ListenerChain {
    public Object next;
}
