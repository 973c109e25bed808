/*
 * Immutable value carrying an id, image bytes, a coordinate and a type. Equality and hashing
 * depend on the byte contents, not on the array reference.
 */
package app.boot;

import java.util.Arrays;

public final class MarkerBubbleResult {
    public final String id;
    public final byte[] imageData;
    public final double latitude;
    public final double longitude;
    public final String type;

    public MarkerBubbleResult(String id, byte[] imageData, double latitude, double longitude, String type) {
        // A null id is rejected at construction. imageData and type are not checked here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.imageData = imageData;
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarkerBubbleResult)) {
            return false;
        }
        MarkerBubbleResult markerBubbleResult = (MarkerBubbleResult) obj;
        // Arrays.equals compares the bytes one by one, so two results with equal but separate
        // arrays match, and two null arrays also match.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, markerBubbleResult.id) && Arrays.equals(this.imageData, markerBubbleResult.imageData) && Double.compare(this.latitude, markerBubbleResult.latitude) == 0 && Double.compare(this.longitude, markerBubbleResult.longitude) == 0 && kotlin.jvm.internal.Intrinsics.areEqual(this.type, markerBubbleResult.type);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.id.hashCode() * 31;
        // type is dereferenced directly, so hashing needs a non-null type even though the
        // constructor accepts null.
        return ((((((iHashCode + Arrays.hashCode(this.imageData)) * 31) + Double.hashCode(this.latitude)) * 31) + Double.hashCode(this.longitude)) * 31) + this.type.hashCode();
    }

    @Override
    public final String toString() {
        // Arrays.toString lists every byte, so this string grows with the size of the image.
        return "MarkerBubbleResult(id=" + this.id + ", imageData=" + Arrays.toString(this.imageData) + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", type=" + this.type + ")";
    }
}
