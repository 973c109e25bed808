/*
 * Reads one ParcelState out of a Bundle by key, with a class-checked lookup.
 */
package compat;

import android.os.Bundle;
import parcel.ParcelState;

/** API 34+ typed Parcelable lookup. */
public final class ParcelableCompat {
    public static Object getParcelable(Bundle bundle, String key) {
        // Null when the key is missing, maps to null, or holds a value that is not a ParcelState.
        return bundle.getParcelable(key, ParcelState.class);
    }
}
