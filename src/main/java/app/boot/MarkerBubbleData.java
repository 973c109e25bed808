/*
 * Immutable value holding an id, a type, a data map and a latitude/longitude pair, compared and
 * hashed by all five fields.
 */
package app.boot;

import java.util.Map;

public final class MarkerBubbleData {
    public final String id;
    public final String type;
    public final Map data;
    public final double latitude;
    public final double longitude;

    public MarkerBubbleData(String id, String type, Map data, double latitude, double longitude) {
        this.id = id;
        this.type = type;
        this.data = data;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarkerBubbleData)) {
            return false;
        }
        MarkerBubbleData markerBubbleData = (MarkerBubbleData) obj;
        // The coordinates use Double.compare, so NaN equals NaN while 0.0 and -0.0 differ. The map
        // is compared by its entries through Map.equals.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, markerBubbleData.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.type, markerBubbleData.type) && kotlin.jvm.internal.Intrinsics.areEqual(this.data, markerBubbleData.data) && Double.compare(this.latitude, markerBubbleData.latitude) == 0 && Double.compare(this.longitude, markerBubbleData.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences id, type and data directly, so all three must be
        // non-null before the object is hashed or used as a map key.
        return (((((((this.id.hashCode() * 31) + this.type.hashCode()) * 31) + this.data.hashCode()) * 31) + Double.hashCode(this.latitude)) * 31) + Double.hashCode(this.longitude);
    }

    @Override
    public final String toString() {
        return "MarkerBubbleData(id=" + this.id + ", type=" + this.type + ", data=" + this.data + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
