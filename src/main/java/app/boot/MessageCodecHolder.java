/*
 * Keeps one shared instance and a Flutter message codec that is created on first access and handed
 * out by getMessageCodec.
 */
package app.boot;

import app.message.codec.ApiProvider;
import kotlin.LazyKt;

public final class MessageCodecHolder {
    public static final MessageCodecHolder instance = new MessageCodecHolder();
    public static final kotlin.Lazy codecLazy = LazyKt.lazy(new ApiProvider(18));

    /**
     * Throws ClassCastException if codecLazy holds anything other than a io.flutter.plugin.common.MessageCodec.
     */
    public static io.flutter.plugin.common.MessageCodec getMessageCodec() {
        return (io.flutter.plugin.common.MessageCodec) codecLazy.getValue();
    }
}
