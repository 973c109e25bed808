package app.boot;

import app.message.codec.ApiProvider;
import kotlin.LazyKt;

public final class MessageCodecHolder {
    public static final MessageCodecHolder instance = new MessageCodecHolder();
    public static final kotlin.Lazy codecLazy = LazyKt.lazy(new ApiProvider(18));

    /**
     * Throws ClassCastException if codecLazy holds anything other than a zb.n_2.
     */
    public static zb.n_2 getMessageCodec() {
        return (zb.n_2) codecLazy.getValue();
    }
}
