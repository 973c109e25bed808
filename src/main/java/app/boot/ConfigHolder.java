/*
 * Singleton that holds a Kotlin Lazy built from ApiProvider(23); the value is computed once, on
 * first access.
 */
package app.boot;

import app.message.codec.ApiProvider;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();
    public static final Lazy lazy = LazyKt.lazy(new ApiProvider(23));
}
