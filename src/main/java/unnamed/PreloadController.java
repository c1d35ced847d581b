/*
 * Holds one PreloadListener reference, null until assigned.
 */
package unnamed;

public class PreloadController {
    public PreloadListener listener;
}
