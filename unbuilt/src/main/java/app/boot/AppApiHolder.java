package app.boot;

import app.message.codec.ApiProvider;
import app.service.BaseRequest;

public final class AppApiHolder {
    public static final AppApiHolder instance = new AppApiHolder();
    /**
     * The shared instance is obtained through apiLazy.getValue().
     */
    public static final kotlin.Lazy apiLazy = BaseRequest.lazyOf(new ApiProvider(27));
}
