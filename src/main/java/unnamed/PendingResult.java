/*
 * Holds a lock object and a completion slot; both are untyped and mutable.
 */
package unnamed;

public class PendingResult {
    public Object lock = new Object();
    public Object completion;
}
