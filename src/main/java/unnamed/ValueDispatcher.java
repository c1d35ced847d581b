/*
 * Holds dispatch state; deliver passes the value to listener unboxed, so a null value throws
 * NullPointerException.
 */
package unnamed;

import java.util.function.IntConsumer;

public class ValueDispatcher {
    public int state;
    public Integer value;
    public Object handler;
    public IntConsumer listener;

    public void deliver(Integer value) {
        listener.accept(value);
    }
}
