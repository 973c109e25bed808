/*
 * Binds the seven SDKMKHostApi Pigeon channels on a messenger, or unbinds them. Every channel uses
 * one codec, built lazily on first use and then reused. With an implementation, each channel gets
 * a ViewMessageHandler holding that implementation and the channel's position. With null, each
 * channel's handler is removed, which is how detaching stops delivery.
 */
package mk.webview;

import app.message.codec.ApiProvider;
import kotlin.LazyKt;
import io.flutter.plugin.common.BasicMessageChannel;

public final class SdkMkHostApi {

    public static final SdkMkHostApi INSTANCE = new SdkMkHostApi();
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to getCodec still build
     * just one codec.
     */
    public static final kotlin.Lazy codecLazy = LazyKt.lazy(new ApiProvider(9));

    public static io.flutter.plugin.common.MessageCodec getCodec() {
        return (io.flutter.plugin.common.MessageCodec) codecLazy.getValue();
    }

    /**
     * binaryMessenger is checked for null before any channel is made; impl may be null.
     */
    public static void setUp(SdkMkHostApi host, io.flutter.plugin.common.BinaryMessenger binaryMessenger, MKHostApiImpl impl) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        // The suffix stays empty here, so each channel name ends with its method name.
        String suffix = "";
        if ("".length() > 0) {
            suffix = ".".concat("");
        }
        // Counts registrations so the handlers get 0 for getTitle through 6 for
        // flutterBridgeCallback, in block order; it only advances when impl is non-null.
        int i = 0;
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<Object>(
                            binaryMessenger,
                            "dev.flutter.pigeon.sdk_momokit.SDKMKHostApi.getTitle" + suffix,
                            getCodec());
            if (impl != null) {
                // A new handler is made per channel, all sharing impl; moving or inserting a block
                // shifts the index that every later channel gets.
                channel.setMessageHandler(new ViewMessageHandler(impl, i++));
            } else {
                // Null clears any handler set earlier on this channel name.
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<Object>(
                            binaryMessenger,
                            "dev.flutter.pigeon.sdk_momokit.SDKMKHostApi.tryGoBack" + suffix,
                            getCodec());
            if (impl != null) {
                channel.setMessageHandler(new ViewMessageHandler(impl, i++));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<Object>(
                            binaryMessenger,
                            "dev.flutter.pigeon.sdk_momokit.SDKMKHostApi.onDispose" + suffix,
                            getCodec());
            if (impl != null) {
                channel.setMessageHandler(new ViewMessageHandler(impl, i++));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<Object>(
                            binaryMessenger,
                            "dev.flutter.pigeon.sdk_momokit.SDKMKHostApi.onPageVisible" + suffix,
                            getCodec());
            if (impl != null) {
                // Gets index 3 when impl is set.
                channel.setMessageHandler(new ViewMessageHandler(impl, i++));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<Object>(
                            binaryMessenger,
                            "dev.flutter.pigeon.sdk_momokit.SDKMKHostApi.onPageHidden" + suffix,
                            getCodec());
            if (impl != null) {
                channel.setMessageHandler(new ViewMessageHandler(impl, i++));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<Object>(
                            binaryMessenger,
                            "dev.flutter.pigeon.sdk_momokit.SDKMKHostApi.doJavaScript" + suffix,
                            getCodec());
            if (impl != null) {
                channel.setMessageHandler(new ViewMessageHandler(impl, i++));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<Object>(
                            binaryMessenger,
                            "dev.flutter.pigeon.sdk_momokit.SDKMKHostApi.flutterBridgeCallback" + suffix,
                            getCodec());
            if (impl != null) {
                // Last block, so this channel receives index 6.
                channel.setMessageHandler(new ViewMessageHandler(impl, i++));
            } else {
                channel.setMessageHandler(null);
            }
        }
    }
}
