/*
 * Result callback with three outcomes: success with a result; error with a code, message and
 * details; or notImplemented.
 */
package unnamed;

public interface KeyCallback {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
