/*
 * Factory interface that produces a Timestamp each time createClock is called.
 */
package unnamed;

public interface Clock {
    Timestamp createClock();
}
