package app.boot;

import app.message.codec.ApiProvider;
import app.service.BaseRequest;

public final class SdkApiHolder {
    public static final SdkApiHolder instance = new SdkApiHolder();
    /**
     * The shared instance is obtained through apiLazy.getValue().
     */
    public static final kotlin.Lazy apiLazy = BaseRequest.lazyOf(new ApiProvider(28));
}
