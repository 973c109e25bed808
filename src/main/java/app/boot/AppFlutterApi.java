/*
 * Sends the marker-bubble-created event from native code to Dart over a Flutter message channel.
 * Each call builds a fresh BasicMessageChannel on the stored messenger. The codec is created on
 * first use and then shared by every instance through the static lazy field. The reply, together
 * with the caller's callback and the channel name, goes to ChannelReplyHandler.
 */
package app.boot;

import app.bridge.ChannelReplyHandler;
import app.message.codec.ApiProvider;
import kotlin.LazyKt;
import app.util3.CompatUtils;

import io.flutter.plugin.common.BasicMessageChannel;

public final class AppFlutterApi {
    public static final kotlin.Lazy codecLazy = LazyKt.lazy(new ApiProvider(19));
    public final io.flutter.plugin.common.BinaryMessenger binaryMessenger;
    public final String channelSuffix;

    public AppFlutterApi(io.flutter.plugin.common.BinaryMessenger binaryMessenger) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        this.binaryMessenger = binaryMessenger;
        this.channelSuffix = "";
    }

    public final void sendMarkerBubbleCreated(MarkerBubbleResult result, kotlin.jvm.functions.Function1 callback) {
        // The suffix is always empty because the constructor sets it, so the base channel name is
        // used as is; a suffix such as "2" would add ".2".
        String channelName = "dev.flutter.pigeon.app_boot.APPFlutterApi.onMarkerBubbleCreated" + (channelSuffix.length() > 0 ? ".".concat(channelSuffix) : "");
        io.flutter.plugin.common.MessageCodec value = (io.flutter.plugin.common.MessageCodec) codecLazy.getValue();
        new BasicMessageChannel<>(binaryMessenger, channelName, value)
                .send(CompatUtils.singletonList2(result), new ChannelReplyHandler(12, callback, channelName));
    }
}
