/*
 * Receives a signal string and an error string in one call.
 */
package unnamed;

public interface SignalCallback {
    void onResult(String signal, String error);
}
