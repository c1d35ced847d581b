// Stand-in for the platform's API-availability service: an API is there when the device reports it as a feature.
package unnamed;

import android.content.Context;

public class ApiAvailability {
    public static boolean query(Context context, String api) {
        return context.getPackageManager().hasSystemFeature(api);
    }
}
