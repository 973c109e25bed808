package app.boot;

import app.message.codec.ApiProvider;
import app.service.BaseRequest;

public final class WebApiHolder {
    public static final WebApiHolder instance = new WebApiHolder();
    /**
     * The shared instance is obtained through apiLazy.getValue().
     */
    public static final kotlin.Lazy apiLazy = BaseRequest.lazyOf(new ApiProvider(29));
}
