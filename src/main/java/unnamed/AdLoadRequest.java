/*
 * Wraps the request Bundle, storing the reference as given.
 */
package unnamed;

import android.os.Bundle;

public class AdLoadRequest {
    public final Bundle requestParcel;

    public AdLoadRequest(Bundle requestParcel) {
        this.requestParcel = requestParcel;
    }
}
