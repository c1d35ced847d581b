/*
 * Holds one process-wide enabled switch, volatile and initially true, reached through the static
 * instance.
 */
package unnamed;

public class ViewabilityConfig {
    public static final ViewabilityConfig instance = new ViewabilityConfig();
    public volatile boolean enabled = true;
}
