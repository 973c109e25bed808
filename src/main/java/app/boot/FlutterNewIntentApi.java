/*
 * Forwards a new-intent map from native code to Dart over a Flutter message channel. Each
 * sendHandleNewIntent call builds a BasicMessageChannel on the stored messenger, using the codec
 * that is created lazily and shared by all instances. It sends the map wrapped by
 * CompatUtils.singletonList2 and gives the channel name and callback to ChannelHandler for the
 * reply.
 */
package app.boot;

import app.bridge.ChannelHandler;
import app.channel2.MapperFunction;
import app.message.codec.ApiProvider;
import kotlin.LazyKt;
import app.util3.CompatUtils;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;

public final class FlutterNewIntentApi {
    public static final kotlin.Lazy codecLazy = LazyKt.lazy(new ApiProvider(21));
    public final io.flutter.plugin.common.BinaryMessenger binaryMessenger;
    public final String channelSuffix;

    public FlutterNewIntentApi(io.flutter.plugin.common.BinaryMessenger binaryMessenger) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        this.binaryMessenger = binaryMessenger;
        this.channelSuffix = "";
    }

    public final void sendHandleNewIntent(HashMap hashMap, MapperFunction callback) {
        // channelSuffix is always empty, so no dot-separated suffix is ever appended to the
        // channel name.
        String channelName = "dev.flutter.pigeon.app_boot.FlutterOnNewIntentApi.handleNewIntent" + (channelSuffix.length() > 0 ? ".".concat(channelSuffix) : "");
        io.flutter.plugin.common.MessageCodec value = (io.flutter.plugin.common.MessageCodec) codecLazy.getValue();
        new BasicMessageChannel<>(binaryMessenger, channelName, value)
                .send(CompatUtils.singletonList2(hashMap), new ChannelHandler(9, channelName, callback));
    }
}
