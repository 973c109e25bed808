/*
 * Lets Flutter's standard codec carry the two option classes as a type byte followed by a list;
 * reading and writing must keep the same tags and field order.
 */
package app.web;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The url_launcher UrlLauncherApi message codec: the standard codec plus its two option types,
 * each sent as a list of its fields: 129 WebViewOptions [enableJavaScript, enableDomStorage,
 * headers] (RequestOptions) and 130 BrowserOptions [showTitle] (CallbackFlags).
 */
public final class UrlLauncherCodec extends StandardMessageCodec {
    public static final UrlLauncherCodec INSTANCE = new UrlLauncherCodec();

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (type) {
            case (byte) 129: {
                // The field list is decoded by the standard codec; a shorter list or a wrong
                // element type throws.
                List fields = (List) readValue(buffer);
                RequestOptions options = new RequestOptions();
                // Field order is cacheEnabled, clearHistory, headers, matching writeValue below.
                options.cacheEnabled = (Boolean) fields.get(0);
                options.clearHistory = (Boolean) fields.get(1);
                options.headers = (Map) fields.get(2);
                return options;
            }
            case (byte) 130: {
                List fields = (List) readValue(buffer);
                CallbackFlags flags = new CallbackFlags();
                flags.flag = (Boolean) fields.get(0);
                return flags;
            }
            default:
                // Every other type byte, including the standard ones, goes to the standard
                // decoding.
                return super.readValueOfType(type, buffer);
        }
    }

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value instanceof RequestOptions) {
            RequestOptions options = (RequestOptions) value;
            stream.write(129);
            // The recursive call sees an ArrayList, not an option object, so it reaches
            // super.writeValue and is written as a standard list.
            writeValue(stream, new ArrayList(Arrays.asList(options.cacheEnabled, options.clearHistory, options.headers)));
        } else if (value instanceof CallbackFlags) {
            stream.write(130);
            writeValue(stream, new ArrayList(Arrays.asList(((CallbackFlags) value).flag)));
        } else {
            super.writeValue(stream, value);
        }
    }
}
