/*
 * Accepts one result; complete reports the outcome as a boolean.
 */
package unnamed;

public interface ResultSink {
    boolean complete(Object result);
}
