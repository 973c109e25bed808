/*
 * Registers or clears the Dart-callable handlers for four global calls: getting the user agent,
 * getting the base user agent, setting the user agent and setting the white list. setUp creates
 * one message channel per call on the given messenger, with all four sharing the lazily created
 * codec. Each channel is bound to a PluginMessageHandler over the host implementation, picked by
 * an index from 0 to 3. Passing a null host implementation removes all four handlers instead.
 */
package mk.webview;

import app.message.codec.ApiProvider;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

public final class MKGlobalApi {
   public static final MKGlobalApi instance = new MKGlobalApi();
   /**
    * Built on first use and then reused by every channel, so the codec is constructed once per
    * process.
    */
   public static final Lazy codec = LazyKt.lazy(new ApiProvider(8));

   public static void setUp(MKGlobalApi api, BinaryMessenger binaryMessenger, MKHostApiImpl hostApi) {
      Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
      String suffix;
      // The suffix is joined to every channel name with a leading dot only when it is non-empty;
      // both sides must use the same names for messages to arrive.
      if ("".length() > 0) {
         StringBuilder suffixBuilder = new StringBuilder(".");
         suffixBuilder.append("");
         suffix = suffixBuilder.toString();
      } else {
         suffix = "";
      }

      StringBuilder nameBuilder = new StringBuilder("dev.flutter.pigeon.sdk_momokit.SDKMKGlobalApi.getUserAgent");
      nameBuilder.append(suffix);
      String channelName = nameBuilder.toString();
      MessageCodec messageCodec = (MessageCodec)codec.getValue();
      BasicMessageChannel channel = new BasicMessageChannel(binaryMessenger, channelName, messageCodec);
      if (hostApi != null) {
         // Each channel gets its own index, 0 here for getUserAgent through 3 for setWhiteList,
         // and that index is the only thing that tells the four handlers apart.
         channel.setMessageHandler(new PluginMessageHandler(hostApi, 0));
      } else {
         // A null handler unregisters this channel on the messenger.
         channel.setMessageHandler(null);
      }

      nameBuilder = new StringBuilder("dev.flutter.pigeon.sdk_momokit.SDKMKGlobalApi.getBaseUserAgent");
      nameBuilder.append(suffix);
      channelName = nameBuilder.toString();
      messageCodec = (MessageCodec)codec.getValue();
      channel = new BasicMessageChannel(binaryMessenger, channelName, messageCodec);
      if (hostApi != null) {
         channel.setMessageHandler(new PluginMessageHandler(hostApi, 1));
      } else {
         channel.setMessageHandler(null);
      }

      nameBuilder = new StringBuilder("dev.flutter.pigeon.sdk_momokit.SDKMKGlobalApi.setUserAgent");
      nameBuilder.append(suffix);
      channelName = nameBuilder.toString();
      messageCodec = (MessageCodec)codec.getValue();
      channel = new BasicMessageChannel(binaryMessenger, channelName, messageCodec);
      if (hostApi != null) {
         channel.setMessageHandler(new PluginMessageHandler(hostApi, 2));
      } else {
         channel.setMessageHandler(null);
      }

      // The same name, codec and handler steps repeat for the last call, so a new call needs its
      // own block and a new index.
      nameBuilder = new StringBuilder("dev.flutter.pigeon.sdk_momokit.SDKMKGlobalApi.setWhiteList");
      nameBuilder.append(suffix);
      channelName = nameBuilder.toString();
      messageCodec = (MessageCodec)codec.getValue();
      channel = new BasicMessageChannel(binaryMessenger, channelName, messageCodec);
      if (hostApi != null) {
         channel.setMessageHandler(new PluginMessageHandler(hostApi, 3));
      } else {
         channel.setMessageHandler(null);
      }
   }
}
