package app.bridge;

import zb.BinaryMessenger;

/**
 * Holds the messenger. This constructor always sets an empty channel suffix.
 */
public final class HttpDnsChannelApi {
    public final BinaryMessenger messenger;
    public final String channelSuffix;
    public static final hc.i_2 codec$delegate = Z5.k_2.t(new A6.b(5));

    public HttpDnsChannelApi(BinaryMessenger binaryMessenger) {

        this.messenger = binaryMessenger;
        this.channelSuffix = "";
    }
}
