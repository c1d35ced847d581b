/*
 * HashMap from ad unit ID to AdUnitConfig; lookup returns null for unknown IDs.
 */
package unnamed;

import java.util.HashMap;

public class AdUnitConfigs extends HashMap<String, AdUnitConfig> {
    public AdUnitConfig lookup(String adUnitId) {
        return get(adUnitId);
    }
}
