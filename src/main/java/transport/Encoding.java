/*
 * Value type that wraps a non-null encoding name; two instances are equal when their names match.
 */
package transport;

import text.StringUtils;

public final class Encoding {
    public final String name;

    /**
     * Null is rejected here, so equals, hashCode and toString can use name without checking it.
     */
    public Encoding(String str) {
        if (str != null) {
            this.name = str;
            return;
        }
        throw new NullPointerException("name is null");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    public final int hashCode() {
        // The name's hash is XORed with 1000003; for example, a name whose hash is 0 gives
        // 1000003.
        return this.name.hashCode() ^ 1000003;
    }

    public final String toString() {
        return StringUtils.appendAndBuild(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
