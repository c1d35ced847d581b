/*
 * Reads this app's version code and its manifest application ID through PackageManager.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;

public class AppVersionInfo {
    public static final AppVersionInfo instance = new AppVersionInfo();

    public long getVersion(Context context) {
        try {
            // getLongVersionCode needs API level 28 or later; an unknown package gives 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    public String getAppIdFromManifest(Context context) throws RemoteException {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Null when the manifest has no meta-data or lacks the unnamed.APPLICATION_ID key.
            return metaData == null ? null : metaData.getString("unnamed.APPLICATION_ID");
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is reported as a RemoteException that carries the original
            // message.
            throw new RemoteException(e.getMessage());
        }
    }
}
