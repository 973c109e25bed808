package app.boot;

import app.message.codec.ApiProvider;
import app.service.BaseRequest;

public final class DeviceApiHolder {
    public static final DeviceApiHolder instance = new DeviceApiHolder();
    /**
     * The shared instance is obtained through apiLazy.getValue().
     */
    public static final kotlin.Lazy apiLazy = BaseRequest.lazyOf(new ApiProvider(26));
}
