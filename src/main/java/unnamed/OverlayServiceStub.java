/*
 * Holds one mutable static int version that is shared by all callers.
 */
package unnamed;

public class OverlayServiceStub {
    public static int version = 4;
}
