/*
 * Immutable navigation record that holds a source, its raw payload and an id, with equality over
 * all three fields.
 */
package app.navigation;

import hashing.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class GotoData {
    public final String id;
    public final String rawData;
    public final GotoSource source;

    /**
     * The constructor takes source, rawData and id in that order, which is the reverse of the
     * field declarations.
     */
    public GotoData(GotoSource gotoSource, String str, String str2) {
        this.source = gotoSource;
        this.rawData = str;
        this.id = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GotoData)) {
            return false;
        }
        GotoData gotoData = (GotoData) obj;
        if (this.source != gotoData.source) {
            return false;
        }
        return Intrinsics.areEqual(this.rawData, gotoData.rawData) && Intrinsics.areEqual(this.id, gotoData.id);
    }

    public final int hashCode() {
        // source and id are dereferenced directly, so both must be non-null for hashing; rawData
        // is mixed in through HashUtils.addHash.
        return this.id.hashCode() + HashUtils.addHash(this.source.hashCode() * 31, 31, this.rawData);
    }

    public final String toString() {
        return "GotoData(source=" + this.source + ", rawData=" + this.rawData + ", id=" + this.id + ")";
    }
}
