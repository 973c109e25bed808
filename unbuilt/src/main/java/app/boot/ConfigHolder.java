package app.boot;

import app.message.codec.ApiProvider;
import app.service.BaseRequest;
import kotlin.Lazy;

/**
 * Single shared instance. lazy is created from ApiProvider(23) when the class initializes.
 */
public final class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();
    public static final Lazy lazy = BaseRequest.lazy(new ApiProvider(23));
}
