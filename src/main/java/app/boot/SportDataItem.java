/*
 * Immutable pair of a name and a value, with value-based equality, hashing and a readable
 * toString.
 */
package app.boot;

public final class SportDataItem {
    public final String name;
    public final String value;

    public SportDataItem(String str, String str2) {
        this.name = str;
        this.value = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SportDataItem)) {
            return false;
        }
        SportDataItem sportDataItem = (SportDataItem) obj;
        String str = sportDataItem.name;
        // Both fields use null-tolerant comparison, so two items match when their names and their
        // values match, even when both are null.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, str)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.value, sportDataItem.value);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as name*31 + value: for name "a" (97) and value "b" (98) this is
        // 97*31+98 = 3105.
        return this.value.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SportDataItem(name=");
        sb.append(this.name);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(")");
        return sb.toString();
    }
}
