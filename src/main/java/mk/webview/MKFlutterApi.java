/*
 * Holds the messenger and the channel-name prefix used to send web view events to the Dart side.
 * The lazily built codec is shared by every instance.
 */
package mk.webview;

import app.message.codec.ApiProvider;

import io.flutter.plugin.common.BinaryMessenger;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

public final class MKFlutterApi {
   public static final Lazy codec = LazyKt.lazy(new ApiProvider(7));
   public final BinaryMessenger binaryMessenger;
   public final String channelPrefix;

   public MKFlutterApi(BinaryMessenger binaryMessenger) {
      Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
      this.binaryMessenger = binaryMessenger;
      // The prefix starts empty, and event channel names get no dot suffix while it stays that
      // way.
      this.channelPrefix = "";
   }
}
