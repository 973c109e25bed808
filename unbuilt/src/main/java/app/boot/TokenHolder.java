package app.boot;

import app.message.codec.ApiProvider;
import app.service.BaseRequest;
import kotlin.Lazy;

/**
 * Single shared instance. lazy is created from ApiProvider(25) when the class initializes.
 */
public final class TokenHolder {
    public static final TokenHolder instance = new TokenHolder();
    public static final Lazy lazy = BaseRequest.lazy(new ApiProvider(25));
}
