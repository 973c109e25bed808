package app.plugin;

import app.pellelix.InitApi;
import app.pellelix.PelleLixApiHandler;
import app.photon.im.ScopedClientHolder;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

/**
 * Registers the IM messenger API (sending, recalling, reading and deleting messages, rooms, packet consumption) on
 * dev.flutter.pigeon.sdk_photon_im.MessengerApi.*: one PelleLixApiHandler per method, numbered as its cases are, on
 * the IM codec that the set-up API uses. The code gives no channel names: they follow the other IM APIs' pattern.
 */
public final class MessengerApi {
    /** Method names in PelleLixApiHandler's case order. */
    static final String[] METHODS = {
            "recallMessage", "sendReadMessage", "sendDeleteMessage", "sendChannelMessage", "sendCurrentBadge",
            "setCustomPingInterval", "sendMessage", "setCustomPongTimeOut", "setCustomPongTimeoutRetryNum",
            "setAutoConsumePacket", "consumePackets", "consumePacket", "sendMessageWithTimeout", "sendJoinRoom",
            "sendQuitRoom"};

    private MessengerApi() {
    }

    /** A null api clears every handler. */
    public static void setUp(BinaryMessenger binaryMessenger, ScopedClientHolder api) {
        for (int i = 0; i < METHODS.length; i++) {
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger,
                    "dev.flutter.pigeon.sdk_photon_im.MessengerApi." + METHODS[i], InitApi.getCodec());
            channel.setMessageHandler(api != null ? new PelleLixApiHandler(api, i) : null);
        }
    }
}
