/*
 * Reports upload progress for one request to the Dart side. When run, it sends the request id, the
 * bytes uploaded so far and the total as a three-element list over a BasicMessageChannel. The
 * messenger, channel suffix and codec come from the HttpDnsChannelApi held by the writer's plugin.
 * The send's reply is routed to a ChannelHandler carrying the channel name and a
 * MapperFunction(13).
 */
package app.bridge;

import app.channel2.MapperFunction;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

public final class UploadProgressTask implements Runnable {
    public final ResponseWriter request;
    public final long uploaded;
    public final long total;

    public UploadProgressTask(ResponseWriter request, long uploaded, long total) {
        this.request = request;
        this.uploaded = uploaded;
        this.total = total;
    }

    @Override
    public final void run() {
        ResponseWriter writer = this.request;
        HttpDnsChannelApi flutterApi = (HttpDnsChannelApi) writer.plugin.flutterApi;
        MapperFunction callback = new MapperFunction(13);
        String requestId = writer.requestId;
        String suffix = flutterApi.channelSuffix;
        // A suffix such as abc yields a name ending in onUploadProgress.abc; an empty suffix
        // leaves the base name.
        String channelName = "dev.flutter.pigeon.sdk_httpdns.SDKHTTPDNSFlutterApi.onUploadProgress"
                + (suffix.length() > 0 ? ".".concat(suffix) : "");
        MessageCodec codec = (MessageCodec) HttpDnsChannelApi.codec$delegate.getValue();
        BinaryMessenger messenger = flutterApi.messenger;
        new BasicMessageChannel(messenger, channelName, codec)
                .send(kotlin.collections.CollectionsKt.listOf(requestId, Long.valueOf(this.uploaded), Long.valueOf(this.total)),
                        new ChannelHandler(0, channelName, callback));
    }
}
