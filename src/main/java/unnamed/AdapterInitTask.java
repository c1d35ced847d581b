/*
 * Runnable that initializes one adapter with the initializer's Context and format list and sends
 * the outcome through the listener.
 */
package unnamed;

import android.os.RemoteException;

import java.util.ArrayList;

public class AdapterInitTask implements Runnable {
    public final AdapterInitializer initializer;
    public final String name;
    public final AdapterInitListener listener;
    public final AdapterWrapper adapter;
    public final ArrayList formats;
    public final int kind;
    public final boolean flag;

    public AdapterInitTask(AdapterInitializer initializer, String name, AdapterInitListener listener, AdapterWrapper adapter, ArrayList formats, int kind, boolean flag) {
        this.initializer = initializer;
        this.name = name;
        this.listener = listener;
        this.adapter = adapter;
        this.formats = formats;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            adapter.initialize(initializer.context, listener, formats);
        } catch (Throwable t) {
            try {
                listener.onInitializationFailed(t.toString());
            } catch (RemoteException e) {
                BaseLog.severe("", e);
            }
        }
    }
}
