/*
 * Base type for adapters; initialize receives the listener it reports success or failure through.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public abstract class AdapterWrapper {
    public abstract void initialize(Context context, AdapterInitListener listener, List<AdapterFormatConfig> formats);
}
