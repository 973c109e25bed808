/*
 * Holds the Flutter messenger and name suffix that outgoing listener calls use, plus one shared,
 * lazily built codec.
 */
package app.notify;

import app.message.codec.ApiProvider;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import io.flutter.plugin.common.BinaryMessenger;

public final class ChannelConfig {
    public static final Lazy codecLazy = LazyKt.lazy(new ApiProvider(30));
    public final BinaryMessenger messenger;
    /**
     * Always empty, so senders append nothing to channel names.
     */
    public final String suffix = "";

    public ChannelConfig(BinaryMessenger binaryMessenger) {
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        this.messenger = binaryMessenger;
    }
}
