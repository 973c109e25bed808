/*
 * Parcelable record of one application entry decoded from a section, holding a control code and
 * the full URL built from a base and a path.
 */
package subtitle;

import android.os.Parcel;
import android.os.Parcelable;

import strings.StringUtils;

import s0.B_2;

public final class AitEntry implements B_2 {
    public static final Parcelable.Creator<AitEntry> CREATOR;
    public final int controlCode;
    public final String url;

    static {
        CREATOR = new android.support.v4.media.session.a_2(25);
    }

    public AitEntry(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Ait(controlCode=");
        builder.append(this.controlCode);
        builder.append(",url=");
        return StringUtils.wrap(builder, this.url, ")");
    }

    /**
     * The url is written before the control code, so whatever reads the parcel must take the
     * string first, then the int.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }
}
