/*
 * Writes a nullable Parcelable as a flag int: 0 alone for null, or 1 followed by the value's own
 * fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtil {
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
