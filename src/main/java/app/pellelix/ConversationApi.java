/*
 * Registers the conversation handlers with Flutter. setUp opens 33 BasicMessageChannels under the
 * SDKPelleLixConversationAPI channel-name prefix. It binds each channel to a handler built from
 * the ImRepository and a fixed integer, or clears every handler when the repository is null. All
 * channels share one lazily built codec from getCodec, so encoding is the same on every channel.
 * Every channel except the last one, clearTotalUnreadCount, gets its own background task queue.
 * Calling setUp again replaces or clears the handlers stored under the same names.
 */
package app.pellelix;

import app.message.codec.ApiProvider;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import app.photon.im.ImRepository;
import kotlin.LazyKt;
import util.StringUtils;

public final class ConversationApi {
    /**
     * Singleton instance. setUp is static and uses this argument only for its null check, so
     * callers pass INSTANCE.
     */
    public static final ConversationApi INSTANCE = new ConversationApi();

    /**
     * Holds the message codec, created on the first getValue by the ApiProvider built with
     * argument 10. Kotlin's default lazy mode is synchronized, so the codec is built once even
     * when the first calls come from several threads.
     */
    public static final Lazy codecLazy = LazyKt.lazy(new ApiProvider(10));

    /**
     * Returns the shared codec. Every channel below calls this, so all 33 channels encode and
     * decode with the same instance, and the first call triggers its construction.
     */
    public static MessageCodec getCodec() {
        return (MessageCodec) codecLazy.getValue();
    }

    /**
     * Must run with a live messenger before the Dart side calls any of these channels, because
     * messages sent earlier find no handler. Flutter stores handlers by channel name and the
     * newest setting wins. So a second call with a repository replaces the earlier handlers rather
     * than adding a second set. A call with a null repository leaves every name without a handler.
     */
    public static void setUp(ConversationApi conversationApi, BinaryMessenger binaryMessenger, ImRepository imRepository) {
        // Calls getClass only so that a null conversationApi throws NullPointerException; the
        // instance is otherwise unused.
        conversationApi.getClass();
        // Fails fast on a null messenger before any channel or task queue is created.
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        // Suffix appended to every channel name; empty here.
        String str = "";
        if ("".length() > 0) {
            str = ".".concat("");
        }
        // A fresh background task queue per channel. Flutter runs this channel's handler off the
        // platform thread and handles its messages one after another. Queues of other channels can
        // run at the same time, so handlers on different channels that reach shared repository
        // state may execute concurrently.
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue = binaryMessenger.makeBackgroundTaskQueue();
        // Flutter routes messages by name, so the resulting name must equal the one the Dart side
        // sends to. The suffix from above is passed to StringUtils.qualify together with the base
        // name.
        BasicMessageChannel basicMessageChannel = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.saveConversation", str), getCodec(), taskQueueMakeBackgroundTaskQueue);
        // With a null repository the channel is still created and given a queue, but it is left
        // without a handler.
        if (imRepository != null) {
            // For SessionChannelHandler, the 30 channels use the values 0 to 29, each exactly
            // once. A new channel for this class needs an unused value, and each value must stay
            // paired with its channel name here.
            basicMessageChannel.setMessageHandler(new SessionChannelHandler(imRepository, 10));
        } else {
            // Passing null removes any handler that an earlier setUp installed under this name.
            basicMessageChannel.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue2 = binaryMessenger.makeBackgroundTaskQueue();
        // Each later block repeats the same steps in this order: make a queue, build the channel
        // with that queue and the shared codec, then set or clear its handler. Leaving out the
        // queue argument moves the handler onto the platform thread.
        BasicMessageChannel basicMessageChannel2 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.saveConversationBatch", str), getCodec(), taskQueueMakeBackgroundTaskQueue2);
        if (imRepository != null) {
            // Value 2 comes right after 10. The integers do not follow registration order, so read
            // each value from its block, not from its position.
            basicMessageChannel2.setMessageHandler(new SessionChannelHandler(imRepository, 2));
        } else {
            basicMessageChannel2.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue3 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel3 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.deleteConversation", str), getCodec(), taskQueueMakeBackgroundTaskQueue3);
        if (imRepository != null) {
            basicMessageChannel3.setMessageHandler(new SessionChannelHandler(imRepository, 14));
        } else {
            basicMessageChannel3.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue4 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel4 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.findConversation", str), getCodec(), taskQueueMakeBackgroundTaskQueue4);
        if (imRepository != null) {
            basicMessageChannel4.setMessageHandler(new SessionChannelHandler(imRepository, 18));
        } else {
            basicMessageChannel4.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue5 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel5 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.isConversationExist", str), getCodec(), taskQueueMakeBackgroundTaskQueue5);
        if (imRepository != null) {
            basicMessageChannel5.setMessageHandler(new SessionChannelHandler(imRepository, 19));
        } else {
            basicMessageChannel5.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue6 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel6 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.getConversationCreateTime", str), getCodec(), taskQueueMakeBackgroundTaskQueue6);
        if (imRepository != null) {
            basicMessageChannel6.setMessageHandler(new SessionChannelHandler(imRepository, 20));
        } else {
            basicMessageChannel6.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue7 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel7 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.updateConversationIgnoreAlert", str), getCodec(), taskQueueMakeBackgroundTaskQueue7);
        if (imRepository != null) {
            basicMessageChannel7.setMessageHandler(new SessionChannelHandler(imRepository, 22));
        } else {
            basicMessageChannel7.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue8 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel8 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.updateConversationWithCustomArg1", str), getCodec(), taskQueueMakeBackgroundTaskQueue8);
        if (imRepository != null) {
            basicMessageChannel8.setMessageHandler(new SessionChannelHandler(imRepository, 23));
        } else {
            basicMessageChannel8.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue9 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel9 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.updateConversationWithCustomArg2", str), getCodec(), taskQueueMakeBackgroundTaskQueue9);
        if (imRepository != null) {
            basicMessageChannel9.setMessageHandler(new SessionChannelHandler(imRepository, 24));
        } else {
            basicMessageChannel9.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue10 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel10 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.updateConversationAtType", str), getCodec(), taskQueueMakeBackgroundTaskQueue10);
        if (imRepository != null) {
            basicMessageChannel10.setMessageHandler(new SessionChannelHandler(imRepository, 25));
        } else {
            basicMessageChannel10.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue11 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel11 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.getConversationExtraWithKey", str), getCodec(), taskQueueMakeBackgroundTaskQueue11);
        if (imRepository != null) {
            // 21 is placed here, between 25 and 26. The pairing of value and name exists only in
            // these blocks.
            basicMessageChannel11.setMessageHandler(new SessionChannelHandler(imRepository, 21));
        } else {
            basicMessageChannel11.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue12 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel12 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.updateConversationExtraWithKey", str), getCodec(), taskQueueMakeBackgroundTaskQueue12);
        if (imRepository != null) {
            basicMessageChannel12.setMessageHandler(new SessionChannelHandler(imRepository, 26));
        } else {
            basicMessageChannel12.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue13 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel13 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.removeConversationExtraWithKey", str), getCodec(), taskQueueMakeBackgroundTaskQueue13);
        if (imRepository != null) {
            basicMessageChannel13.setMessageHandler(new SessionChannelHandler(imRepository, 27));
        } else {
            basicMessageChannel13.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue14 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel14 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.updateConversationExtra", str), getCodec(), taskQueueMakeBackgroundTaskQueue14);
        if (imRepository != null) {
            basicMessageChannel14.setMessageHandler(new SessionChannelHandler(imRepository, 28));
        } else {
            basicMessageChannel14.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue15 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel15 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.updateConversationSticky", str), getCodec(), taskQueueMakeBackgroundTaskQueue15);
        if (imRepository != null) {
            basicMessageChannel15.setMessageHandler(new SessionChannelHandler(imRepository, 29));
        } else {
            basicMessageChannel15.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue16 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel16 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.updateConversationDraft", str), getCodec(), taskQueueMakeBackgroundTaskQueue16);
        if (imRepository != null) {
            // ChatSessionHandler is a second handler class with its own numbering from 0. Its
            // values 0, 1 and 2 cover the three channels registered with it and are separate from
            // SessionChannelHandler's own 0 to 2.
            basicMessageChannel16.setMessageHandler(new ChatSessionHandler(imRepository, 0));
        } else {
            basicMessageChannel16.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue17 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel17 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.deleteConversationDraft", str), getCodec(), taskQueueMakeBackgroundTaskQueue17);
        if (imRepository != null) {
            basicMessageChannel17.setMessageHandler(new ChatSessionHandler(imRepository, 1));
        } else {
            basicMessageChannel17.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue18 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel18 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.getConversationUnReadCount", str), getCodec(), taskQueueMakeBackgroundTaskQueue18);
        if (imRepository != null) {
            basicMessageChannel18.setMessageHandler(new ChatSessionHandler(imRepository, 2));
        } else {
            basicMessageChannel18.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue19 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel19 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.updateConversationUnReadCount", str), getCodec(), taskQueueMakeBackgroundTaskQueue19);
        if (imRepository != null) {
            // Registration returns to SessionChannelHandler and restarts at 0. Its values then go
            // 0, 1, 3, 4 and so on, because 2 already went to saveConversationBatch.
            basicMessageChannel19.setMessageHandler(new SessionChannelHandler(imRepository, 0));
        } else {
            basicMessageChannel19.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue20 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel20 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.clearConversationUnReadCount", str), getCodec(), taskQueueMakeBackgroundTaskQueue20);
        if (imRepository != null) {
            basicMessageChannel20.setMessageHandler(new SessionChannelHandler(imRepository, 1));
        } else {
            basicMessageChannel20.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue21 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel21 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.decreaseUnreadCount", str), getCodec(), taskQueueMakeBackgroundTaskQueue21);
        if (imRepository != null) {
            // Decrease and increase use separate channels and separate queues. A decrease and an
            // increase sent back to back are therefore not guaranteed to be handled in the order
            // they were sent.
            basicMessageChannel21.setMessageHandler(new SessionChannelHandler(imRepository, 3));
        } else {
            basicMessageChannel21.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue22 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel22 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.increaseUnreadCount", str), getCodec(), taskQueueMakeBackgroundTaskQueue22);
        if (imRepository != null) {
            basicMessageChannel22.setMessageHandler(new SessionChannelHandler(imRepository, 4));
        } else {
            basicMessageChannel22.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue23 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel23 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.setConversationUnRead", str), getCodec(), taskQueueMakeBackgroundTaskQueue23);
        if (imRepository != null) {
            basicMessageChannel23.setMessageHandler(new SessionChannelHandler(imRepository, 5));
        } else {
            basicMessageChannel23.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue24 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel24 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.setConversationRead", str), getCodec(), taskQueueMakeBackgroundTaskQueue24);
        if (imRepository != null) {
            basicMessageChannel24.setMessageHandler(new SessionChannelHandler(imRepository, 6));
        } else {
            basicMessageChannel24.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue25 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel25 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.countConversationList", str), getCodec(), taskQueueMakeBackgroundTaskQueue25);
        if (imRepository != null) {
            basicMessageChannel25.setMessageHandler(new SessionChannelHandler(imRepository, 7));
        } else {
            basicMessageChannel25.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue26 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel26 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.findConversationList", str), getCodec(), taskQueueMakeBackgroundTaskQueue26);
        if (imRepository != null) {
            basicMessageChannel26.setMessageHandler(new SessionChannelHandler(imRepository, 8));
        } else {
            basicMessageChannel26.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue27 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel27 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.findConversationListByAnchor", str), getCodec(), taskQueueMakeBackgroundTaskQueue27);
        if (imRepository != null) {
            basicMessageChannel27.setMessageHandler(new SessionChannelHandler(imRepository, 9));
        } else {
            basicMessageChannel27.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue28 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel28 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.findConversationListWithCustomArg1", str), getCodec(), taskQueueMakeBackgroundTaskQueue28);
        if (imRepository != null) {
            // 11 comes next because 10 is held by saveConversation at the top.
            basicMessageChannel28.setMessageHandler(new SessionChannelHandler(imRepository, 11));
        } else {
            basicMessageChannel28.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue29 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel29 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.findConversationListWithCustomArg2", str), getCodec(), taskQueueMakeBackgroundTaskQueue29);
        if (imRepository != null) {
            basicMessageChannel29.setMessageHandler(new SessionChannelHandler(imRepository, 12));
        } else {
            basicMessageChannel29.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue30 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel30 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.searchFtsSessionsWithMatchQuery", str), getCodec(), taskQueueMakeBackgroundTaskQueue30);
        if (imRepository != null) {
            basicMessageChannel30.setMessageHandler(new SessionChannelHandler(imRepository, 13));
        } else {
            basicMessageChannel30.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue31 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel31 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.getTotalUnreadCount", str), getCodec(), taskQueueMakeBackgroundTaskQueue31);
        if (imRepository != null) {
            // 15 follows 13 because 14 belongs to deleteConversation.
            basicMessageChannel31.setMessageHandler(new SessionChannelHandler(imRepository, 15));
        } else {
            basicMessageChannel31.setMessageHandler(null);
        }
        BinaryMessenger.TaskQueue taskQueueMakeBackgroundTaskQueue32 = binaryMessenger.makeBackgroundTaskQueue();
        BasicMessageChannel basicMessageChannel32 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.getTotalUnreadCountWith", str), getCodec(), taskQueueMakeBackgroundTaskQueue32);
        if (imRepository != null) {
            basicMessageChannel32.setMessageHandler(new SessionChannelHandler(imRepository, 16));
        } else {
            basicMessageChannel32.setMessageHandler(null);
        }
        // Unlike the 32 channels above, this one is built without a task queue, so Flutter
        // delivers its messages to the handler on the platform thread. Any long-running work in
        // this handler holds up that thread.
        BasicMessageChannel basicMessageChannel33 = new BasicMessageChannel(binaryMessenger, StringUtils.qualify("dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.clearTotalUnreadCount", str), getCodec());
        if (imRepository != null) {
            // 17 is the last value of SessionChannelHandler's set of 0 to 29.
            basicMessageChannel33.setMessageHandler(new SessionChannelHandler(imRepository, 17));
        } else {
            basicMessageChannel33.setMessageHandler(null);
        }
    }
}
