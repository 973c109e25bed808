/*
 * Holds a value that has passed its checks so far. C keeps this instance while the given condition
 * holds; when it fails, C returns an f_2 built from the value, message, error factory and mode. b
 * returns the value.
 */
package validation;

import T1.a_2;
import T1.f_2;

import kotlin.jvm.functions.Function1;

public final class Valid extends m7.a_2 {

    public final Object value;

    public final int mode;

    public final a_2 errorFactory;

    public Valid(Object value, int verificationMode, a_2 errorFactory) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        k2.b.n(verificationMode, "verificationMode");
        this.value = value;
        this.mode = verificationMode;
        this.errorFactory = errorFactory;
    }

    @Override
    public final m7.a_2 C(String message, Function1 condition) {
        Object value = this.value;
        // The condition's result is cast to Boolean, so a function that returns any other type
        // throws ClassCastException.
        return ((Boolean) condition.invoke(value)).booleanValue() ? this : new f_2(value, message, this.errorFactory, this.mode);
    }

    @Override
    public final Object b() {
        return this.value;
    }
}
