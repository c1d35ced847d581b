/*
 * Mutable holder pairing an ad unit ID with its size descriptor; both fields start null.
 */
package unnamed;

public class AdContext {
    public String adUnitId;
    public AdDescriptor descriptor;
}
