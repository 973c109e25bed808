/*
 * Singleton that holds a Kotlin Lazy built from ApiProvider(22); the value is computed once, on
 * first access.
 */
package app.boot;

import app.message.codec.ApiProvider;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class ServiceHolder {
    public static final ServiceHolder instance = new ServiceHolder();
    public static final Lazy lazy = LazyKt.lazy(new ApiProvider(22));
}
