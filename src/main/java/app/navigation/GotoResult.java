/*
 * Value object for the outcome of a goto call: a success flag, an optional error message and an
 * optional data map, each compared and hashed.
 */
package app.navigation;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class GotoResult {
    public final Map data;
    public final String error;
    public final boolean success;

    /**
     * The constructor takes error, then data, then success, which differs from the field order.
     */
    public GotoResult(String str, Map map, boolean z) {
        this.success = z;
        this.error = str;
        this.data = map;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GotoResult)) {
            return false;
        }
        GotoResult gotoResult = (GotoResult) obj;
        return this.success == gotoResult.success && Intrinsics.areEqual(this.error, gotoResult.error) && Intrinsics.areEqual(this.data, gotoResult.data);
    }

    public final int hashCode() {
        int iHashCode = Boolean.hashCode(this.success) * 31;
        String str = this.error;
        // Null fields contribute 0 to the hash. For example, success true with no error and no
        // data gives 1231 * 31 * 31 = 1182991.
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        Map map = this.data;
        return iHashCode2 + (map != null ? map.hashCode() : 0);
    }

    public final String toString() {
        return "GotoResult(success=" + this.success + ", error=" + this.error + ", data=" + this.data + ")";
    }
}
