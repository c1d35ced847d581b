/*
 * Immutable pairing of an ad format name with its settings Bundle, handed to adapters.
 */
package unnamed;

import android.os.Bundle;

public class AdapterFormatConfig {
    public final String format;
    public final Bundle data;

    public AdapterFormatConfig(String format, Bundle data) {
        this.format = format;
        this.data = data;
    }
}
