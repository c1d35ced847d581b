/*
 * Supplies a per-request timeout in milliseconds and handles keystore calls, answering through a
 * KeyCallback.
 */
package unnamed;

public interface Provider {
    long getTimeoutMs(Request request);

    void handleKeystoreCall(KeyRequest request, KeyCallback callback);
}
