/*
 * Drives the sdk_goto host API from the Dart side of the started engine. It uses a codec that
 * writes GotoSource and GotoData the way Dart's generated codec does. The test caches two gotos,
 * lists them, clears one by id and executes one, and it checks that every call gets a reply.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;

import com.garvolia.outbase.StartState;

import io.flutter.embedding.engine.dart.DartSide;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sdk_goto host API driven from the Dart side of the app's engine once MainApplication has started. */
@RunWith(RobolectricTestRunner.class)
public class SdkGotoPluginTest {
    /**
     * Channel prefix; each call appends the host method name.
     */
    private static final String API = "dev.flutter.pigeon.sdk_goto.SdkGotoHostApi.";

    /** Dart's generated sdk_goto codec: GotoSource 129 (code as 64 bits), GotoData 130 [source, rawData, id]. */
    private static final StandardMessageCodec DART = new StandardMessageCodec() {
        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof GotoSource) {
                stream.write(129);
                // The cast to long makes the standard codec write an 8-byte integer, as Dart does
                // for every int, instead of a 4-byte one.
                writeValue(stream, (long) ((GotoSource) value).code);
            } else if (value instanceof GotoData) {
                GotoData data = (GotoData) value;
                stream.write(130);
                // Fields are written as a list in the order source, rawData, id; readValueOfType
                // below reads them back in that order.
                writeValue(stream, Arrays.asList(data.source, data.rawData, data.id));
            } else {
                super.writeValue(stream, value);
            }
        }

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            if (type == (byte) 129) {
                // The number may decode as Integer or Long depending on its size, so it goes
                // through Number and is used as an index into values().
                return GotoSource.values()[((Number) readValue(buffer)).intValue()];
            } else if (type == (byte) 130) {
                List<?> list = (List<?>) readValue(buffer);
                return new GotoData((GotoSource) list.get(0), (String) list.get(1), (String) list.get(2));
            }
            // Any other type byte is left to the standard codec.
            return super.readValueOfType(type, buffer);
        }
    };

    @After
    public void tearDown() {
        StartState.reset();
    }

    @Test
    public void cachesListsClearsAndExecutesGotos() {
        DartSide dart = StartState.dart();
        GotoData push = new GotoData(GotoSource.PUSH, "{\"goto\":\"a\"}", "1");
        GotoData scheme = new GotoData(GotoSource.SCHEME, "{\"goto\":\"b\"}", "2");

        // cacheGoto is void, so its reply is a list holding only null.
        assertEquals(Collections.singletonList(null), dart.sendMessage(API + "cacheGoto", DART, Collections.singletonList(push)));
        dart.sendMessage(API + "cacheGoto", DART, Collections.singletonList(scheme));
        // Pending gotos come back in the order they were cached, as one list inside the reply
        // list.
        assertEquals(Collections.singletonList(Arrays.asList(push, scheme)), dart.sendMessage(API + "getPendingGoto", DART, null));

        // Clearing by id "1" removes only the PUSH entry and leaves the SCHEME entry with id "2".
        dart.sendMessage(API + "clearPendingGoto", DART, Collections.singletonList("1"));
        assertEquals(Collections.singletonList(Collections.singletonList(scheme)), dart.sendMessage(API + "getPendingGoto", DART, null));

        // executeNativeGoto answers (it used to reply only when logging failed, so Dart waited for ever)
        assertEquals(Collections.singletonList(null), dart.sendMessage(API + "executeNativeGoto", DART, Collections.singletonList(push)));
    }
}
