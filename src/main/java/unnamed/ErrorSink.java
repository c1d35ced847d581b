/*
 * Callback interface that receives one Throwable through onError.
 */
package unnamed;

public interface ErrorSink {
    void onError(Throwable error);
}
