/*
 * Groups error codes into transient, recoverable and other maps, each with its own message. The
 * constructor keeps the given references as they are. defaultLimits is a shared static slot that
 * stays null until it is assigned.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ConfigLimits {
    public static ConfigLimits defaultLimits;
    public final Map other;
    public final HashMap transientCodes;
    public final HashMap recoverableCodes;
    public final String otherMessage;
    public final String transientMessage;
    public final String recoverableMessage;

    public ConfigLimits(Map other, HashMap transientCodes, HashMap recoverableCodes, String otherMessage, String transientMessage, String recoverableMessage) {
        this.other = other;
        this.transientCodes = transientCodes;
        this.recoverableCodes = recoverableCodes;
        this.otherMessage = otherMessage;
        this.transientMessage = transientMessage;
        this.recoverableMessage = recoverableMessage;
    }
}
