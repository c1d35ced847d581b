/*
 * Holds one SignalCallback reference, null until assigned.
 */
package unnamed;

public class SignalSource {
    public SignalCallback callback;
}
