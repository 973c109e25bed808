/*
 * Holds the messenger and an empty channel suffix; the static codec is built lazily on first use
 * and shared by every instance.
 */
package app.bridge;

import io.flutter.plugin.common.BinaryMessenger;

public final class HttpDnsChannelApi {
    public final BinaryMessenger messenger;
    public final String channelSuffix;
    public static final kotlin.Lazy codec$delegate = kotlin.LazyKt.lazy(new app.message.codec.ApiProvider(5));

    public HttpDnsChannelApi(BinaryMessenger binaryMessenger) {

        this.messenger = binaryMessenger;
        this.channelSuffix = "";
    }
}
