/*
 * Declares the resetAppSettings flag, with a default of false.
 */
package unnamed;

public class DebugFlags {
    public static final Flags resetAppSettings = new Flags("resetAppSettings", false);
}
