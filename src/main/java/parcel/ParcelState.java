/*
 * A Parcelable with no fields: writeToParcel writes nothing and CREATOR returns a new empty
 * instance, so reading it back only restores an object of this type.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** Saved state read back through MwcFactory.getParcelableCompat. */
public class ParcelState implements Parcelable {
    public static final Creator<ParcelState> CREATOR = new Creator<ParcelState>() {
        @Override
        public ParcelState createFromParcel(Parcel in) {
            return new ParcelState();
        }

        @Override
        public ParcelState[] newArray(int size) {
            return new ParcelState[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the state holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
