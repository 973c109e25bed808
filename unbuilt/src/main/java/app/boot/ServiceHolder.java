package app.boot;

import app.message.codec.ApiProvider;
import app.service.BaseRequest;
import hc.i_2;

/**
 * Single shared instance. lazy is created from ApiProvider(22) when the class initializes.
 */
public final class ServiceHolder {
    public static final ServiceHolder instance = new ServiceHolder();
    public static final i_2 lazy = BaseRequest.lazy(new ApiProvider(22));
}
