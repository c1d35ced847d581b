/*
 * A CompletableFuture with setter-style completion. The inherited complete satisfies ResultSink,
 * and only the first completion takes effect.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public class TaskCompletion extends CompletableFuture<Object> implements ResultSink {
    public void setResult(Object result) {
        complete(result);
    }

    public void setException(Exception error) {
        completeExceptionally(error);
    }
}
