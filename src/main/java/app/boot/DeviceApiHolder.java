/*
 * Provides one shared instance plus an API object that an ApiProvider builds lazily, once, on
 * first access.
 */
package app.boot;

import app.message.codec.ApiProvider;
import kotlin.LazyKt;

public final class DeviceApiHolder {
    public static final DeviceApiHolder instance = new DeviceApiHolder();
    public static final kotlin.Lazy apiLazy = LazyKt.lazy(new ApiProvider(26));
}
