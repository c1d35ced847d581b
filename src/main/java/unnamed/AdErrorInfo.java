/*
 * Parcelable error holding a numeric code and a message, so it can be passed across process
 * boundaries.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class AdErrorInfo implements Parcelable {
    public static final Creator<AdErrorInfo> CREATOR = new Creator<AdErrorInfo>() {
        @Override
        public AdErrorInfo createFromParcel(Parcel source) {
            // Reads the code and then the message, the same order writeToParcel uses; changing the
            // order on either side breaks the round trip.
            return new AdErrorInfo(source.readInt(), source.readString());
        }

        @Override
        public AdErrorInfo[] newArray(int size) {
            return new AdErrorInfo[size];
        }
    };
    public final int code;
    public final String message;

    public AdErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
    }
}
