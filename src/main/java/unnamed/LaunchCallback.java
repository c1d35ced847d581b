/*
 * Receives a launch outcome, either as an int status or as a launched flag.
 */
package unnamed;

public interface LaunchCallback {
    void onResult(int status);

    void onLaunchResult(boolean launched);
}
