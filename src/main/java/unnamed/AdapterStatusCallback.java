/*
 * Receives the Bundle of adapter statuses; implementations may throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public interface AdapterStatusCallback {
    void onStatusUpdated(Bundle statuses) throws RemoteException;
}
