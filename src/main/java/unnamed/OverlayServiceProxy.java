/*
 * Binder proxy for OverlayService that also keeps the version passed in, alongside the remote
 * binder and descriptor.
 */
package unnamed;

import android.os.IBinder;

public class OverlayServiceProxy extends BinderProxy implements OverlayService {
    public final int version;

    public OverlayServiceProxy(IBinder remote, String descriptor, int version) {
        super(remote, descriptor);
        this.version = version;
    }
}
