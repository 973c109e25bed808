/*
 * Singleton that holds a Kotlin Lazy built from ApiProvider(24); the value is computed once, on
 * first access.
 */
package app.boot;

import app.message.codec.ApiProvider;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class ApiHolder {
    public static final ApiHolder instance = new ApiHolder();
    public static final Lazy lazy = LazyKt.lazy(new ApiProvider(24));
}
