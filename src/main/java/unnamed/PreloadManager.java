/*
 * Holds one PreloadListener reference, null until assigned.
 */
package unnamed;

public class PreloadManager {
    public PreloadListener listener;
}
