/*
 * Process-wide singleton exposing one FlagValues instance, created when the class loads.
 */
package unnamed;

public class AdConfig {
    public static final AdConfig instance = new AdConfig();

    public final FlagValues values = new FlagValues();
}
