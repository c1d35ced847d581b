/*
 * Runs a task against one untyped target object.
 */
package unnamed;

public interface TaskRunner {
    void runTask(Object target);
}
