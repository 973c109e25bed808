/*
 * Version number with major, minor, patch and a pre-release label. Versions are ordered by a
 * lazily computed BigInteger but are equal by the three numbers alone. The constructor takes
 * preRelease second, before minor and patch.
 */
package validation;

import kotlin.LazyKt;

import kotlin.Lazy;

import java.math.BigInteger;

public final class Version implements Comparable {

    public static final Version minorOne;

    static {
        new Version(0, "", 0, 0);
        // With that argument order, this is 0.1.0 with an empty label.
        minorOne = new Version(0, "", 1, 0);
        new Version(1, "", 0, 0);
    }

    public final String preRelease;
    public final int major;
    public final int minor;
    public final int patch;
    public final Lazy bigInteger;

    public Version(int major, String preRelease, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = preRelease;
        // Computed on the first compareTo that needs it, then reused.
        this.bigInteger = LazyKt.lazy(new F9.a_2(3, this));
    }

    @Override
    public final int compareTo(Object obj) {
        Version version = (Version) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(version, "other");
        Object value = this.bigInteger.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "<get-bigInteger>(...)");
        BigInteger ownValue = (BigInteger) value;
        Object value2 = version.bigInteger.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value2, "<get-bigInteger>(...)");
        return ownValue.compareTo((BigInteger) value2);
    }

    @Override
    public final boolean equals(Object obj) {
        if(!(obj instanceof Version)) {
            return false;
        }
        // preRelease plays no part in equality, so 1.0.0 and 1.0.0-beta compare equal here.
        return this.major == ((Version) obj).major && this.minor == ((Version) obj).minor && this.patch == ((Version) obj).patch;
    }

    @Override
    public final int hashCode() {
        // For 1.2.3: ((527 + 1) * 31 + 2) * 31 + 3 = 507473.
        return ((527 + this.major) * 31 + this.minor) * 31 + this.patch;
    }

    @Override
    public final String toString() {
        String preRelease = this.preRelease;
        // The suffix is empty when preRelease is blank. Otherwise A.a_2.v builds it from "-" and
        // the label.
        return A.a_2.l(new StringBuilder().append(this.major).append('.').append(this.minor).append('.'), this.patch, kotlin.text.StringsKt.isBlank(preRelease) ? "" : A.a_2.v("-", preRelease));
    }
}
