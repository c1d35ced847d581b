/*
 * Mutable holder of a version string set in the constructor.
 */
package unnamed;

public class SdkInfo {
    public String version;

    public SdkInfo(String version) {
        this.version = version;
    }
}
