/*
 * Singleton that holds a Kotlin Lazy built from ApiProvider(25); the value is computed once, on
 * first access.
 */
package app.boot;

import app.message.codec.ApiProvider;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class TokenHolder {
    public static final TokenHolder instance = new TokenHolder();
    public static final Lazy lazy = LazyKt.lazy(new ApiProvider(25));
}
