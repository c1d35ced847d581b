/*
 * Contract for work started by a single process call that returns nothing.
 */
package unnamed;

public interface Worker {
    void process();
}
