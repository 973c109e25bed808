/*
 * Holds a binary messenger and an always-empty channel suffix for a Flutter API. Its codec is
 * built once on first use and shared through a static lazy field, and no messages are sent here.
 */
package app.boot;

import app.message.codec.ApiProvider;
import kotlin.LazyKt;

public final class AppFlutterApiBase {
    public static final kotlin.Lazy codecLazy = LazyKt.lazy(new ApiProvider(20));
    public final io.flutter.plugin.common.BinaryMessenger binaryMessenger;
    public final String channelSuffix;

    public AppFlutterApiBase(io.flutter.plugin.common.BinaryMessenger binaryMessenger) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        this.binaryMessenger = binaryMessenger;
        this.channelSuffix = "";
    }
}
