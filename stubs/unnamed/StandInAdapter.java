// Stand-in for a third-party mediation adapter: succeeds when given ad formats, fails without any.
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import java.util.List;

public class StandInAdapter extends AdapterWrapper {
    @Override
    public void initialize(Context context, AdapterInitListener listener, List<AdapterFormatConfig> formats) {
        if (!formats.isEmpty()) {
            listener.onInitializationSucceeded();
            return;
        }
        try {
            listener.onInitializationFailed("No ad formats to initialize.");
        } catch (RemoteException e) {
            BaseLog.warn("Stand-in adapter could not report its failure.", e);
        }
    }
}
