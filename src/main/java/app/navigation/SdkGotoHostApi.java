/*
 * Installs or removes the Flutter message handlers for the four sdk_goto host calls:
 * executeNativeGoto, getPendingGoto, clearPendingGoto and cacheGoto. Each call gets its own
 * BasicMessageChannel on the given messenger, and all four share one codec. Passing a plugin
 * installs a GotoChannelHandler tagged 0 to 3 on each channel; passing null removes the handlers,
 * which is how the engine-detach path tears them down.
 */
package app.navigation;

import app.message.codec.ApiProvider;

import io.flutter.plugin.common.BasicMessageChannel;

import kotlin.jvm.internal.Intrinsics;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import kotlin.Lazy;

import text.StringUtils;

import kotlin.LazyKt;

public final class SdkGotoHostApi {
    public static final SdkGotoHostApi INSTANCE = new SdkGotoHostApi();
    /**
     * The codec is created on first access in setUp and then reused for all four channels and for
     * later setUp calls.
     */
    public static final Lazy codec = LazyKt.lazy(new ApiProvider(2));

    public static void setUp(SdkGotoHostApi sdkGotoHostApi, BinaryMessenger binaryMessenger, SdkGotoPlugin sdkGotoPlugin) {
        sdkGotoHostApi.getClass();
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        // The suffix test checks a literal, so str stays empty and each channel name ends at its
        // method name.
        String str = "";
        if (!"".isEmpty()) {
            str = ".".concat("");
        }
        BasicMessageChannel basicMessageChannel = new BasicMessageChannel(binaryMessenger, StringUtils.concat("dev.flutter.pigeon.sdk_goto.SdkGotoHostApi.executeNativeGoto", str), (MessageCodec) codec.getValue());
        // The int tag tells GotoChannelHandler which call to serve: 0 is execute, 1 get pending, 2
        // clear pending and 3 cache.
        if (sdkGotoPlugin != null) {
            basicMessageChannel.setMessageHandler(new GotoChannelHandler(sdkGotoPlugin, 0));
        } else {
            // Setting a null handler unregisters this channel name on the messenger.
            basicMessageChannel.setMessageHandler(null);
        }
        BasicMessageChannel basicMessageChannel2 = new BasicMessageChannel(binaryMessenger, StringUtils.concat("dev.flutter.pigeon.sdk_goto.SdkGotoHostApi.getPendingGoto", str), (MessageCodec) codec.getValue());
        if (sdkGotoPlugin != null) {
            basicMessageChannel2.setMessageHandler(new GotoChannelHandler(sdkGotoPlugin, 1));
        } else {
            basicMessageChannel2.setMessageHandler(null);
        }
        BasicMessageChannel basicMessageChannel3 = new BasicMessageChannel(binaryMessenger, StringUtils.concat("dev.flutter.pigeon.sdk_goto.SdkGotoHostApi.clearPendingGoto", str), (MessageCodec) codec.getValue());
        if (sdkGotoPlugin != null) {
            basicMessageChannel3.setMessageHandler(new GotoChannelHandler(sdkGotoPlugin, 2));
        } else {
            basicMessageChannel3.setMessageHandler(null);
        }
        BasicMessageChannel basicMessageChannel4 = new BasicMessageChannel(binaryMessenger, StringUtils.concat("dev.flutter.pigeon.sdk_goto.SdkGotoHostApi.cacheGoto", str), (MessageCodec) codec.getValue());
        if (sdkGotoPlugin != null) {
            basicMessageChannel4.setMessageHandler(new GotoChannelHandler(sdkGotoPlugin, 3));
        } else {
            basicMessageChannel4.setMessageHandler(null);
        }
    }
}
