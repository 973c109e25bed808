package app.boot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.garvolia.outbase.platform.SDKMMSecuritySource;

import io.flutter.plugin.common.MessageCodec;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The app_boot channels' codec (ApiProvider 18-29 = SdkMessageCodec(9)) reads back what it writes. */
public class AppBootCodecTest {
    private static Object roundTrip(Object value) {
        MessageCodec<Object> codec = MessageCodecHolder.getMessageCodec();
        ByteBuffer encoded = codec.encodeMessage(Arrays.asList(value));
        encoded.rewind();
        return ((List<?>) codec.decodeMessage(encoded)).get(0);
    }

    @Test
    public void markerBubblesAndResponsesKeepTheirFields() {
        MarkerBubbleData data = new MarkerBubbleData("m1", "club", Collections.singletonMap("name", "Run club"), 31.2, 121.5);
        MarkerBubbleData readData = (MarkerBubbleData) roundTrip(data);
        assertEquals("club", readData.type);
        assertEquals("Run club", readData.data.get("name"));
        assertEquals(121.5, readData.longitude, 0);

        MarkerBubbleResult result = new MarkerBubbleResult("m1", new byte[]{1, 2, 3}, 31.2, 121.5, "user");
        MarkerBubbleResult readResult = (MarkerBubbleResult) roundTrip(result);
        assertArrayEquals(new byte[]{1, 2, 3}, readResult.imageData);
        assertEquals(31.2, readResult.latitude, 0);
        assertEquals("user", readResult.type);

        MKHTTPResponse response = (MKHTTPResponse) roundTrip(new MKHTTPResponse("ok", null));
        assertEquals("ok", response.successRet);
        assertEquals(new SportDataItem("steps", "1200"), roundTrip(new SportDataItem("steps", "1200")));
        assertEquals(SDKMMSecuritySource.LOGIN, roundTrip(SDKMMSecuritySource.LOGIN));
    }
}
