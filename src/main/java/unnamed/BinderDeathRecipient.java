/*
 * When the remote process dies, logs the death through the client's logger and clears
 * client.service.
 */
package unnamed;

import android.os.IBinder;

public class BinderDeathRecipient implements IBinder.DeathRecipient {
    public final ServiceClient client;

    public BinderDeathRecipient(ServiceClient client) {
        this.client = client;
    }

    @Override
    public void binderDied() {
        ((ClientLogger) client.logger).log("reportBinderDeath");
        client.service = null;
    }
}
