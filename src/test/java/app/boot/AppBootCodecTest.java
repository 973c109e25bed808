/*
 * Checks that the shared app_boot codec reads back what it writes, for a response, a data item and
 * an enum. Each value is wrapped in a one-item list, encoded, rewound and decoded.
 */
package app.boot;

import static org.junit.Assert.assertEquals;

import com.garvolia.outbase.platform.SDKMMSecuritySource;

import io.flutter.plugin.common.MessageCodec;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The app_boot channels' codec (ApiProvider 18-29 = SdkMessageCodec(9)) reads back what it writes. */
public class AppBootCodecTest {
    private static Object roundTrip(Object value) {
        MessageCodec<Object> codec = MessageCodecHolder.getMessageCodec();
        ByteBuffer encoded = codec.encodeMessage(Arrays.asList(value));
        // encodeMessage leaves the buffer's position at its end, so the buffer must be rewound
        // before decoding.
        encoded.rewind();
        return ((List<?>) codec.decodeMessage(encoded)).get(0);
    }

    @Test
    public void responsesItemsAndSourcesKeepTheirFields() {
        // Only successRet is compared for the response; SportDataItem is compared through its
        // equals, and the enum must come back as the same constant.
        MKHTTPResponse response = (MKHTTPResponse) roundTrip(new MKHTTPResponse("ok", null));
        assertEquals("ok", response.successRet);
        assertEquals(new SportDataItem("steps", "1200"), roundTrip(new SportDataItem("steps", "1200")));
        assertEquals(SDKMMSecuritySource.LOGIN, roundTrip(SDKMMSecuritySource.LOGIN));
    }
}
