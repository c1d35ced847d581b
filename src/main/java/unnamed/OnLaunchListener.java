/*
 * Callback invoked with no arguments through onLaunched.
 */
package unnamed;

public interface OnLaunchListener {
    void onLaunched();
}
