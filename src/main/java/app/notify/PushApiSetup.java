/*
 * Binds the host side of the push API to Flutter platform channels. setUp creates one
 * BasicMessageChannel per API method name on the given messenger, all sharing one lazily built
 * codec. It then either attaches a PushChannelHandler wrapping the PushService or removes the
 * handler when the service is null. The seventeen channels each pass a different integer, 0
 * through 16, to PushChannelHandler; that integer is the only thing that differs between their
 * handlers. The names must match exactly what the Dart side sends on, or those calls reach no
 * handler.
 */
package app.notify;

import app.message.codec.ApiProvider;
import app.net2.PushService;
import kotlin.LazyKt;
import app.text.StringUtils;
import kotlin.Lazy;
import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.internal.Intrinsics;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

public final class PushApiSetup {
  /**
   * Kept separate from ChannelConfig.codecLazy but built from the same ApiProvider argument. The
   * codec is created on first access and then reused by every channel in setUp.
   */
  public static final Lazy codecLazy = LazyKt.lazy(new ApiProvider(30));

  /**
   * Eager singleton created at class load; setUp receives it as a parameter only to null-check it.
   */
  public static final PushApiSetup instance = new PushApiSetup();

  /**
   * Every call returns the same codec once the Lazy has initialized it.
   */
  public static MessageCodec getCodec() {
    return (MessageCodec) codecLazy.getValue();
  }

  /**
   * Needs a non-null messenger. A null pushService is allowed and means every channel is
   * unregistered rather than bound.
   */
  public static void setUp(PushApiSetup pushApiSetup, BinaryMessenger binaryMessenger, PushService pushService) {
    // getClass() on a null receiver throws NullPointerException, so a null pushApiSetup fails here
    // before any channel is touched.
    pushApiSetup.getClass();
    Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
    // The condition below tests a literal empty string, so the suffix stays empty and every
    // channel name is the bare method path.
    String suffix = "";
    if (!"".isEmpty()) {
      suffix = ".".concat("");
    }

    String isSupportChannelName = StringUtils.concat("dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosIOSPushApi.isSupport", suffix);
    // The channel object is not kept. setMessageHandler registers on the messenger by name, so the
    // binding stays after the local goes out of scope.
    BasicMessageChannel isSupportChannel =
        new BasicMessageChannel<>(binaryMessenger, isSupportChannelName, getCodec());
    if (pushService != null) {
      // Only isSupport (8) and initSDK (16) break ascending order; the remaining channels take 0
      // to 7 and 9 to 15 in the order they are registered.
      isSupportChannel.setMessageHandler(new PushChannelHandler(pushService, 8));
    } else {
      // A null handler clears whatever was registered under this name earlier, for example by a
      // previous setUp call with a service.
      isSupportChannel.setMessageHandler(null);
    }

    String initSdkChannelName = StringUtils.concat("dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosIOSPushApi.initSDK", suffix);
    BasicMessageChannel initSdkChannel =
        new BasicMessageChannel<>(binaryMessenger, initSdkChannelName, getCodec());
    // The same unchanged pushService is tested in every block, so all seventeen channels end up
    // either bound or cleared together.
    if (pushService != null) {
      initSdkChannel.setMessageHandler(new PushChannelHandler(pushService, 16));
    } else {
      initSdkChannel.setMessageHandler(null);
    }

    String setServerTypeChannelName = StringUtils.concat("dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosIOSPushApi.setServerType", suffix);
    BasicMessageChannel setServerTypeChannel =
        new BasicMessageChannel<>(binaryMessenger, setServerTypeChannelName, getCodec());
    if (pushService != null) {
      setServerTypeChannel.setMessageHandler(new PushChannelHandler(pushService, 0));
    } else {
      setServerTypeChannel.setMessageHandler(null);
    }

    String registerNotificationCenterChannelName = StringUtils.concat("dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosIOSPushApi.registerNotificationCenter", suffix);
    BasicMessageChannel registerNotificationCenterChannel =
        new BasicMessageChannel<>(binaryMessenger, registerNotificationCenterChannelName, getCodec());
    if (pushService != null) {
      registerNotificationCenterChannel.setMessageHandler(new PushChannelHandler(pushService, 1));
    } else {
      registerNotificationCenterChannel.setMessageHandler(null);
    }

    String registerTokenChannelName = StringUtils.concat("dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosIOSPushApi.registerToken", suffix);
    BasicMessageChannel registerTokenChannel =
        new BasicMessageChannel<>(binaryMessenger, registerTokenChannelName, getCodec());
    // Registering under a name that already has a handler replaces it, so calling setUp twice with
    // a service leaves one handler per channel.
    if (pushService != null) {
      registerTokenChannel.setMessageHandler(new PushChannelHandler(pushService, 2));
    } else {
      registerTokenChannel.setMessageHandler(null);
    }

    String registerWithAliasChannelName = StringUtils.concat("dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosIOSPushApi.registerWithAlias", suffix);
    BasicMessageChannel registerWithAliasChannel =
        new BasicMessageChannel<>(binaryMessenger, registerWithAliasChannelName, getCodec());
    if (pushService != null) {
      registerWithAliasChannel.setMessageHandler(new PushChannelHandler(pushService, 3));
    } else {
      registerWithAliasChannel.setMessageHandler(null);
    }

    String setAliasChannelName = StringUtils.concat("dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosIOSPushApi.setAlias", suffix);
    BasicMessageChannel setAliasChannel =
        new BasicMessageChannel<>(binaryMessenger, setAliasChannelName, getCodec());
    if (pushService != null) {
      setAliasChannel.setMessageHandler(new PushChannelHandler(pushService, 4));
    } else {
      setAliasChannel.setMessageHandler(null);
    }

    String setAliasSimpleChannelName = StringUtils.concat("dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosIOSPushApi.setAliasSimple", suffix);
    BasicMessageChannel setAliasSimpleChannel =
        new BasicMessageChannel<>(binaryMessenger, setAliasSimpleChannelName, getCodec());
    if (pushService != null) {
      setAliasSimpleChannel.setMessageHandler(new PushChannelHandler(pushService, 5));
    } else {
      setAliasSimpleChannel.setMessageHandler(null);
    }

    String unAliasChannelName = StringUtils.concat("dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosIOSPushApi.unAlias", suffix);
    BasicMessageChannel unAliasChannel =
        new BasicMessageChannel<>(binaryMessenger, unAliasChannelName, getCodec());
    if (pushService != null) {
      unAliasChannel.setMessageHandler(new PushChannelHandler(pushService, 6));
    } else {
      unAliasChannel.setMessageHandler(null);
    }

    String unAliasSimpleChannelName = StringUtils.concat("dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosIOSPushApi.unAliasSimple", suffix);
    BasicMessageChannel unAliasSimpleChannel =
        new BasicMessageChannel<>(binaryMessenger, unAliasSimpleChannelName, getCodec());
    if (pushService != null) {
      unAliasSimpleChannel.setMessageHandler(new PushChannelHandler(pushService, 7));
    } else {
      unAliasSimpleChannel.setMessageHandler(null);
    }

    String logoutChannelName = StringUtils.concat("dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosIOSPushApi.logout", suffix);
    BasicMessageChannel logoutChannel =
        new BasicMessageChannel<>(binaryMessenger, logoutChannelName, getCodec());
    if (pushService != null) {
      logoutChannel.setMessageHandler(new PushChannelHandler(pushService, 9));
    } else {
      logoutChannel.setMessageHandler(null);
    }

    String logoutSimpleChannelName = StringUtils.concat("dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosIOSPushApi.logoutSimple", suffix);
    BasicMessageChannel logoutSimpleChannel =
        new BasicMessageChannel<>(binaryMessenger, logoutSimpleChannelName, getCodec());
    if (pushService != null) {
      logoutSimpleChannel.setMessageHandler(new PushChannelHandler(pushService, 10));
    } else {
      logoutSimpleChannel.setMessageHandler(null);
    }

    String setTagChannelName = StringUtils.concat("dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosIOSPushApi.setTag", suffix);
    BasicMessageChannel setTagChannel =
        new BasicMessageChannel<>(binaryMessenger, setTagChannelName, getCodec());
    if (pushService != null) {
      setTagChannel.setMessageHandler(new PushChannelHandler(pushService, 11));
    } else {
      setTagChannel.setMessageHandler(null);
    }

    String unTagChannelName = StringUtils.concat("dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosIOSPushApi.unTag", suffix);
    BasicMessageChannel unTagChannel =
        new BasicMessageChannel<>(binaryMessenger, unTagChannelName, getCodec());
    if (pushService != null) {
      unTagChannel.setMessageHandler(new PushChannelHandler(pushService, 12));
    } else {
      unTagChannel.setMessageHandler(null);
    }

    String setTagWithAliasChannelName = StringUtils.concat("dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosIOSPushApi.setTagWithAlias", suffix);
    BasicMessageChannel setTagWithAliasChannel =
        new BasicMessageChannel<>(binaryMessenger, setTagWithAliasChannelName, getCodec());
    if (pushService != null) {
      setTagWithAliasChannel.setMessageHandler(new PushChannelHandler(pushService, 13));
    } else {
      setTagWithAliasChannel.setMessageHandler(null);
    }

    String unTagWithAliasChannelName = StringUtils.concat("dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosIOSPushApi.unTagWithAlias", suffix);
    BasicMessageChannel unTagWithAliasChannel =
        new BasicMessageChannel<>(binaryMessenger, unTagWithAliasChannelName, getCodec());
    if (pushService != null) {
      unTagWithAliasChannel.setMessageHandler(new PushChannelHandler(pushService, 14));
    } else {
      unTagWithAliasChannel.setMessageHandler(null);
    }

    // This is the last channel; with it the registrations use every integer from 0 to 16 exactly
    // once.
    String shouldConsoleLogChannelName = StringUtils.concat("dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosIOSPushApi.shouldConsoleLog", suffix);
    BasicMessageChannel shouldConsoleLogChannel =
        new BasicMessageChannel<>(binaryMessenger, shouldConsoleLogChannelName, getCodec());
    if (pushService != null) {
      shouldConsoleLogChannel.setMessageHandler(new PushChannelHandler(pushService, 15));
    } else {
      shouldConsoleLogChannel.setMessageHandler(null);
    }
  }
}
