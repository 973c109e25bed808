/*
 * Singleton options object with no state of its own: equals accepts any DefaultOptions, comparing
 * only null pairs, and hashCode hashes a fixed array, so every instance gives the same hash.
 */
package auth3;

import U3.s_2;

import java.util.Arrays;

public final class DefaultOptions implements S3.b {
    public static final DefaultOptions instance = new DefaultOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultOptions)) {
            return false;
        }
        DefaultOptions defaultOptions = (DefaultOptions) obj;
        defaultOptions.getClass();
        return s_2.h(null, null) && s_2.h(null, null) && s_2.h(null, null) && s_2.h(null, null) && s_2.h(null, null);
    }

    @Override
    public final int hashCode() {
        Boolean bool = Boolean.FALSE;
        return Arrays.hashCode(new Object[]{bool, bool, null, bool, bool, null, null, null, null});
    }
}
