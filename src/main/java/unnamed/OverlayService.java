/*
 * Binder interface for the overlay service; it declares no methods of its own.
 */
package unnamed;

import android.os.IInterface;

public interface OverlayService extends IInterface {
}
