/*
 * Wires three Flutter message channels, initialize, sendHttpRequest and cancelRequest, to a host
 * object on the given binary messenger. Each channel name is the fixed pigeon prefix plus an
 * optional suffix, and all three channels share one lazily built codec. With a non-null host, each
 * channel gets its own HttpRequestHandler, told apart by the numbers 0, 1 and 2. With a null host,
 * every handler is cleared.
 */
package app.bridge;

import kotlin.LazyKt;
import app.message.codec.ApiProvider;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import kotlin.Lazy;

/**
 * Registers the handlers of the SDKHTTPDNSApi message channels.
 */
public final class HttpDnsApi {
  public static final HttpDnsApi INSTANCE = new HttpDnsApi();
  /**
   * Built on the first getValue and then reused, so every channel set up here encodes with the
   * same codec instance.
   */
  public static final Lazy codec = LazyKt.lazy(new ApiProvider(4));

  public static void setUp(HttpDnsApi instance, BinaryMessenger bc, HttpDnsApiHost api) {
    // The channel suffix is always empty here.
    String messageChannelSuffix = "";
    if ("".length() > 0) {
      messageChannelSuffix = ".".concat("");
    }
    {
      String channelName = "dev.flutter.pigeon.sdk_httpdns.SDKHTTPDNSApi.initialize" + messageChannelSuffix;
      BasicMessageChannel channel = new BasicMessageChannel(bc, channelName, (MessageCodec) codec.getValue());
      if (api != null) {
        channel.setMessageHandler(new HttpRequestHandler(api, 0));
      } else {
        // A null handler unregisters whatever was previously attached to this channel name.
        channel.setMessageHandler(null);
      }
    }
    {
      String channelName = "dev.flutter.pigeon.sdk_httpdns.SDKHTTPDNSApi.sendHttpRequest" + messageChannelSuffix;
      BasicMessageChannel channel = new BasicMessageChannel(bc, channelName, (MessageCodec) codec.getValue());
      if (api != null) {
        channel.setMessageHandler(new HttpRequestHandler(api, 1));
      } else {
        channel.setMessageHandler(null);
      }
    }
    {
      String channelName = "dev.flutter.pigeon.sdk_httpdns.SDKHTTPDNSApi.cancelRequest" + messageChannelSuffix;
      BasicMessageChannel channel = new BasicMessageChannel(bc, channelName, (MessageCodec) codec.getValue());
      if (api != null) {
        channel.setMessageHandler(new HttpRequestHandler(api, 2));
      } else {
        channel.setMessageHandler(null);
      }
    }
  }
}
