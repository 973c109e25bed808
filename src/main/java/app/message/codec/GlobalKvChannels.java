/*
 * Binds the four GlobalKvApi message channels (getAppId, getRootDir, onLogin and onLogout) on a
 * BinaryMessenger. All four share the codec that the lazy messageApi creates. With a registry,
 * setUp installs a CurrentUserHandler on each channel, with selectors 0 to 3 in that order. With
 * null, it clears every handler. GlobalKvPlugin calls it with a registry on attach and with null
 * on detach.
 */
package app.message.codec;

import kotlin.LazyKt;

import globalkv.AtTypeRegistry;

import kotlin.Lazy;

import io.flutter.plugin.common.BasicMessageChannel;

import util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

public final class GlobalKvChannels {
    /**
     * Single shared instance; GlobalKvHolder exposes it as Companion.
     */
    public static final GlobalKvChannels INSTANCE = new GlobalKvChannels();
    /**
     * Built on the first getValue through ApiProvider(0), which gives SdkMessageCodec(0); later
     * calls reuse the same codec.
     */
    public static final Lazy messageApi = LazyKt.lazy(new ApiProvider(0));

    public static void setUp(GlobalKvChannels globalKvChannels, BinaryMessenger binaryMessenger, AtTypeRegistry atTypeRegistry) {
        // Throws NullPointerException when the receiver is null, so a null instance fails at once
        // even though none of its state is used.
        globalKvChannels.getClass();
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        String str = "";
        if ("".length() > 0) {
            str = ".".concat("");
        }
        // Every channel below reads the same lazy value, so all four share one codec instance.
        Lazy lazy = messageApi;
        BasicMessageChannel basicMessageChannel = new BasicMessageChannel(binaryMessenger, StringUtils.addSuffix("dev.flutter.pigeon.sdk_global_kv.GlobalKvApi.getAppId", str), (MessageCodec) lazy.getValue());
        // The registry is checked per channel. The handler selector (0 here, then 1, 2 and 3)
        // follows the channel order. The null branch unregisters the handler, so a later setUp
        // with null undoes this call.
        if (atTypeRegistry != null) {
            basicMessageChannel.setMessageHandler(new CurrentUserHandler(atTypeRegistry, 0));
        } else {
            basicMessageChannel.setMessageHandler(null);
        }
        BasicMessageChannel basicMessageChannel2 = new BasicMessageChannel(binaryMessenger, StringUtils.addSuffix("dev.flutter.pigeon.sdk_global_kv.GlobalKvApi.getRootDir", str), (MessageCodec) lazy.getValue());
        if (atTypeRegistry != null) {
            basicMessageChannel2.setMessageHandler(new CurrentUserHandler(atTypeRegistry, 1));
        } else {
            basicMessageChannel2.setMessageHandler(null);
        }
        BasicMessageChannel basicMessageChannel3 = new BasicMessageChannel(binaryMessenger, StringUtils.addSuffix("dev.flutter.pigeon.sdk_global_kv.GlobalKvApi.onLogin", str), (MessageCodec) lazy.getValue());
        if (atTypeRegistry != null) {
            basicMessageChannel3.setMessageHandler(new CurrentUserHandler(atTypeRegistry, 2));
        } else {
            basicMessageChannel3.setMessageHandler(null);
        }
        BasicMessageChannel basicMessageChannel4 = new BasicMessageChannel(binaryMessenger, StringUtils.addSuffix("dev.flutter.pigeon.sdk_global_kv.GlobalKvApi.onLogout", str), (MessageCodec) lazy.getValue());
        if (atTypeRegistry != null) {
            basicMessageChannel4.setMessageHandler(new CurrentUserHandler(atTypeRegistry, 3));
        } else {
            basicMessageChannel4.setMessageHandler(null);
        }
    }
}
