/*
 * Handles connection callbacks for the bound service. A connect at once runs a TaskDispatcher of
 * kind 22 with the binder on the callback thread. A disconnect clears the client's service, so
 * client must be a ServiceClient or the cast throws.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class ServiceConnector implements ServiceConnection {
    public Object client;

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        new TaskDispatcher(this, 22, binder).run();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ((ServiceClient) client).service = null;
    }
}
