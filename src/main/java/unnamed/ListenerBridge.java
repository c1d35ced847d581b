/*
 * Mutable holder of one untyped delegate reference, null until assigned.
 */
package unnamed;

public class ListenerBridge {
    public Object delegate;
}
