/*
 * Immutable width and height pair; AdWebController copies these into a view's layout parameters.
 */
package unnamed;

public class AdDescriptor {
    public final int width;
    public final int height;

    public AdDescriptor(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
