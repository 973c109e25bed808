package app.boot;

import app.message.codec.ApiProvider;
import app.service.BaseRequest;

public final class MessageCodecHolder {
    public static final MessageCodecHolder instance = new MessageCodecHolder();
    public static final kotlin.Lazy codecLazy = BaseRequest.lazyOf(new ApiProvider(18));

    /**
     * Throws ClassCastException if codecLazy holds anything other than a zb.n_2.
     */
    public static zb.n_2 getMessageCodec() {
        return (zb.n_2) codecLazy.getValue();
    }
}
