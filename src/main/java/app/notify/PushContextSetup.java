package app.notify;

import app.message.codec.ApiProvider;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Registers the Android push API: one channel per operation, named like the iOS API's
 * ("dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosAndroidPushApi." + operation), each answered by
 * PushHandler with the operation's kind. A null context clears every handler.
 */
public final class PushContextSetup {
    public static final Lazy codecLazy = LazyKt.lazy(new ApiProvider(30));
    public static final PushContextSetup instance = new PushContextSetup();
    /** Operation names in PushHandler's kind order: index i is kind i. */
    public static final String[] OPERATIONS = {"setPushTypes", "createChannel", "requestPermission", "initSDK",
            "register", "registerWithAlias", "unRegister", "setAlias", "isSupport", "unAlias", "setTag", "removeTag",
            "setTagToAlias", "removeTagToAlias", "onPushShow", "onPushClick", "setLogOpen"};

    public static void setUp(PushContextSetup setup, BinaryMessenger binaryMessenger, PushContext context) {
        MessageCodec<Object> codec = (MessageCodec<Object>) codecLazy.getValue();
        for (int kind = 0; kind < OPERATIONS.length; kind++) {
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger,
                    "dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosAndroidPushApi." + OPERATIONS[kind], codec);
            channel.setMessageHandler(context != null ? new PushHandler(context, kind) : null);
        }
    }
}
