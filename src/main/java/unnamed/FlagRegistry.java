/*
 * Exposes the flag store held by AdConfig.instance, read once at class initialization.
 */
package unnamed;

public class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final FlagValues values = AdConfig.instance.values;
}
