/*
 * Registers the initialization and session-control handlers with Flutter. setUp opens fourteen
 * BasicMessageChannels under the SDKPelleLixInitAPI channel-name prefix. It binds each channel to
 * a PelleLixHandler built from the PelleLixApi and a fixed integer. All channels share one codec
 * from getCodec, built lazily on first use. None of these channels gets a task queue, so Flutter
 * runs every handler on the platform thread, unlike most of the conversation channels.
 */
package app.pellelix;

import app.message.codec.ApiProvider;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import app.photon.im.PelleLixApi;
import kotlin.LazyKt;
import util.StringUtils;

public final class InitApi {
    /**
     * Singleton passed as setUp's first argument, which setUp only checks for null; InitApiHolder
     * re-exports it.
     */
    public static final InitApi INSTANCE = new InitApi();

    /**
     * A separate codec from the conversation one, built by ApiProvider with argument 11 instead of
     * 10. Kotlin's synchronized lazy mode creates it at most once.
     */
    public static final Lazy codecLazy = LazyKt.lazy(new ApiProvider(11));

    /**
     * Forces the lazy codec on the first call; every channel in setUp uses the returned instance.
     */
    public static MessageCodec getCodec() {
        return (MessageCodec) codecLazy.getValue();
    }

    /**
     * Passing a null pelleLixApi clears the handler on every channel, so it also undoes an earlier
     * registration. A null initApi or binaryMessenger throws before any channel is created.
     */
    public static void setUp(InitApi initApi, BinaryMessenger binaryMessenger, PelleLixApi pelleLixApi) {
        initApi.getClass();
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        // Suffix appended to every channel name; empty here.
        String str = "";
        if ("".length() > 0) {
            str = ".".concat("");
        }
        // Built without a task queue, so the handler runs on the platform thread and any
        // long-running work in it holds up that thread. The full name must match the name the Dart
        // side sends to, since Flutter routes by name.
        BasicMessageChannel basicMessageChannel = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixInitAPI.initialize", str), getCodec());
        if (pelleLixApi != null) {
            // PelleLixHandler's integer is distinct per channel and covers 0 to 13 exactly once.
            // The values do not follow registration order, so keep each with its channel name.
            basicMessageChannel.setMessageHandler(new PelleLixHandler(pelleLixApi, 5));
        } else {
            basicMessageChannel.setMessageHandler(null);
        }
        // Each block repeats the same steps: build the channel with the shared codec, then set or
        // clear its handler. A handler for a new name would need an integer PelleLixHandler does
        // not use yet, which after these fourteen is 14.
        BasicMessageChannel basicMessageChannel2 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixInitAPI.destroy", str), getCodec());
        if (pelleLixApi != null) {
            basicMessageChannel2.setMessageHandler(new PelleLixHandler(pelleLixApi, 10));
        } else {
            basicMessageChannel2.setMessageHandler(null);
        }
        // currentUserID, bindCurrentUserId and login take 11, 12 and 13. This is the one stretch
        // where the value rises by one per block.
        BasicMessageChannel basicMessageChannel3 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixInitAPI.currentUserID", str), getCodec());
        if (pelleLixApi != null) {
            basicMessageChannel3.setMessageHandler(new PelleLixHandler(pelleLixApi, 11));
        } else {
            basicMessageChannel3.setMessageHandler(null);
        }
        BasicMessageChannel basicMessageChannel4 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixInitAPI.bindCurrentUserId", str), getCodec());
        if (pelleLixApi != null) {
            basicMessageChannel4.setMessageHandler(new PelleLixHandler(pelleLixApi, 12));
        } else {
            basicMessageChannel4.setMessageHandler(null);
        }
        BasicMessageChannel basicMessageChannel5 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixInitAPI.login", str), getCodec());
        if (pelleLixApi != null) {
            basicMessageChannel5.setMessageHandler(new PelleLixHandler(pelleLixApi, 13));
        } else {
            basicMessageChannel5.setMessageHandler(null);
        }
        // 0 appears only here, on the sixth channel, because the first five took 5 and 10 to 13.
        BasicMessageChannel basicMessageChannel6 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixInitAPI.unbindCurrentUserId", str), getCodec());
        if (pelleLixApi != null) {
            basicMessageChannel6.setMessageHandler(new PelleLixHandler(pelleLixApi, 0));
        } else {
            basicMessageChannel6.setMessageHandler(null);
        }
        BasicMessageChannel basicMessageChannel7 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixInitAPI.logout", str), getCodec());
        if (pelleLixApi != null) {
            basicMessageChannel7.setMessageHandler(new PelleLixHandler(pelleLixApi, 1));
        } else {
            basicMessageChannel7.setMessageHandler(null);
        }
        BasicMessageChannel basicMessageChannel8 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixInitAPI.setAppVersion", str), getCodec());
        if (pelleLixApi != null) {
            basicMessageChannel8.setMessageHandler(new PelleLixHandler(pelleLixApi, 2));
        } else {
            basicMessageChannel8.setMessageHandler(null);
        }
        BasicMessageChannel basicMessageChannel9 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixInitAPI.setPelleLixEndpoint", str), getCodec());
        if (pelleLixApi != null) {
            basicMessageChannel9.setMessageHandler(new PelleLixHandler(pelleLixApi, 3));
        } else {
            basicMessageChannel9.setMessageHandler(null);
        }
        BasicMessageChannel basicMessageChannel10 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixInitAPI.supportGroup", str), getCodec());
        if (pelleLixApi != null) {
            basicMessageChannel10.setMessageHandler(new PelleLixHandler(pelleLixApi, 4));
        } else {
            basicMessageChannel10.setMessageHandler(null);
        }
        // 6 resumes after 4 because 5 is already paired with initialize at the top.
        BasicMessageChannel basicMessageChannel11 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixInitAPI.supportFTS", str), getCodec());
        if (pelleLixApi != null) {
            basicMessageChannel11.setMessageHandler(new PelleLixHandler(pelleLixApi, 6));
        } else {
            basicMessageChannel11.setMessageHandler(null);
        }
        BasicMessageChannel basicMessageChannel12 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixInitAPI.openDebugLog", str), getCodec());
        if (pelleLixApi != null) {
            basicMessageChannel12.setMessageHandler(new PelleLixHandler(pelleLixApi, 7));
        } else {
            basicMessageChannel12.setMessageHandler(null);
        }
        BasicMessageChannel basicMessageChannel13 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixInitAPI.setPelleLixServerType", str), getCodec());
        if (pelleLixApi != null) {
            basicMessageChannel13.setMessageHandler(new PelleLixHandler(pelleLixApi, 8));
        } else {
            basicMessageChannel13.setMessageHandler(null);
        }
        // 9 is the last unused value, so after this block all of 0 to 13 are taken.
        BasicMessageChannel basicMessageChannel14 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixInitAPI.setPhotonIMDBMode", str), getCodec());
        if (pelleLixApi != null) {
            basicMessageChannel14.setMessageHandler(new PelleLixHandler(pelleLixApi, 9));
        } else {
            basicMessageChannel14.setMessageHandler(null);
        }
    }
}
