/*
 * Drives the sdk_httpdns pigeon API from the Dart side against a local MockWebServer, once
 * NormalFlutterActivity is set up. The DART codec encodes the way the Dart side does, writing the
 * two enums and the request class under their own type bytes. When replies are read back, enums
 * come back as constants and data classes as plain lists. The tests cover a POST answered into
 * memory with upload progress and a GET saved to a file. They also cover error replies for a path
 * outside the files directory, a cancel, and an unreachable server.
 */
package app.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.boot.TokenHolder;

import com.garvolia.outbase.NormalFlutterActivity;
import com.garvolia.outbase.StartState;

import io.flutter.embedding.engine.dart.DartSide;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The sdk_httpdns API driven from the Dart side of the app's engine against a local MockWebServer, once MainApplication
 * has started, the Flutter screen launched and OutbaseDnsAPI.setup handed the plugin its network executor.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpDnsPluginTest {
    private static final String API = "dev.flutter.pigeon.sdk_httpdns.SDKHTTPDNSApi.";
    private static final String PROGRESS = "dev.flutter.pigeon.sdk_httpdns.SDKHTTPDNSFlutterApi.onUploadProgress";

    /** Dart's generated sdk_httpdns codec: enums as 64-bit codes, data classes as field lists (read back as lists). */
    private static final StandardMessageCodec DART = new StandardMessageCodec() {
        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            // Type bytes 129 and 130 carry the two enums as their code widened to long, matching
            // Dart's 64-bit integers.
            if (value instanceof HttpDnsRecordType) {
                stream.write(129);
                writeValue(stream, (long) ((HttpDnsRecordType) value).code);
            } else if (value instanceof HttpDnsSourceType) {
                stream.write(130);
                writeValue(stream, (long) ((HttpDnsSourceType) value).code);
            } else if (value instanceof HttpDnsRequestData) {
                HttpDnsRequestData r = (HttpDnsRequestData) value;
                stream.write(132);
                // The fields go in the order the plugin's codec reads them; reordering them shifts
                // every field on the Java side.
                writeValue(stream, Arrays.asList(r.url, r.method, r.headers, r.body, r.connectTimeoutMs, r.timeoutMs,
                        r.requestId, r.responseMode, r.thresholdBytes, r.saveMode, r.absolutePath, r.uploadFilePath));
            } else {
                super.writeValue(stream, value);
            }
        }

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            // In replies, types 129, 130 and 131 use the number as an index into values(), and 133
            // and 134 return the nested field list, so responses and errors arrive as plain lists.
            switch (type) {
                case (byte) 129:
                    return HttpDnsRecordType.values()[((Number) readValue(buffer)).intValue()];
                case (byte) 130:
                    return HttpDnsSourceType.values()[((Number) readValue(buffer)).intValue()];
                case (byte) 131:
                    return ErrorCode.values()[((Number) readValue(buffer)).intValue()];
                case (byte) 133:
                case (byte) 134:
                    return readValue(buffer);
                default:
                    return super.readValueOfType(type, buffer);
            }
        }
    };

    private final MockWebServer server = new MockWebServer();
    private DartSide dart;
    private File files;

    @Before
    public void setUp() throws Exception {
        server.start();
        // setup() runs the activity through its lifecycle so the engine and its channels exist;
        // its files directory is the root that file downloads must stay under.
        files = Robolectric.buildActivity(NormalFlutterActivity.class).setup().get().getFilesDir();
        dart = StartState.dart();
        // Sent with app_boot's codec before any request; its reply is not checked.
        dart.sendMessage("dev.flutter.pigeon.app_boot.OutbaseDnsAPI.setup", (MessageCodec) TokenHolder.lazy.getValue(), null);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        StartState.reset();
    }

    private static HttpDnsRequestData request(String url, String method, byte[] body, String id, HttpDnsRecordType mode, HttpDnsSourceType save, String path) {
        // Fixes what the tests don't vary: no headers, 2000 ms connect and overall timeouts, no
        // size threshold and no upload file.
        return new HttpDnsRequestData(url, method, null, body, 2000L, 2000L, id, mode, null, save, path, null);
    }

    /** Sends the request and runs the main looper until the reply: [statusCode, headers, body, error, resultType, filePath, storedBytes, storageMode]. */
    private List<?> send(HttpDnsRequestData data, Runnable whileWaiting) throws InterruptedException {
        final Object[] box = new Object[1];
        // The data goes as a one-item argument list; the decoded reply is a list whose first item
        // is the response field list.
        dart.send(API + "sendHttpRequest", DART.encodeMessage(Collections.singletonList(data)), reply -> box[0] = DART.decodeMessage(reply));
        // Runs right after sending and before the looper is pumped, so a cancel can reach a
        // request that is still in flight.
        if (whileWaiting != null) {
            whileWaiting.run();
        }
        for (int i = 0; i < 500 && box[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Unwraps the success envelope; if no reply came within about five seconds, this line
        // throws a NullPointerException.
        return (List<?>) ((List<?>) box[0]).get(0);
    }

    @Test
    public void bodyToMemoryAndToAFileWithUploadProgress() throws Exception {
        // initialize takes two arguments, both null here, and answers [null].
        assertEquals(Collections.singletonList(null), dart.sendMessage(API + "initialize", DART, Arrays.asList(null, null)));
        server.enqueue(new MockResponse().setBody("hello"));
        // A POST of the two bytes "up" in MEMORY mode: status 200 comes back at index 0, the body
        // bytes at 2 and the mode at 4.
        List<?> memory = send(request(server.url("/a").toString(), "POST", "up".getBytes(StandardCharsets.UTF_8), "m1", HttpDnsRecordType.MEMORY, null, null), null);
        assertEquals(200L, ((Number) memory.get(0)).longValue());
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), (byte[]) memory.get(2));
        assertEquals(HttpDnsRecordType.MEMORY, memory.get(4));
        assertEquals("up", server.takeRequest().getBody().readUtf8());
        List<Object> progress = dart.received(PROGRESS, DART);
        // Progress items are [requestId, sent, total]; the last one must read m1, 2, 2, since "up"
        // is two bytes long.
        assertEquals(Arrays.asList("m1", 2L, 2L), progress.get(progress.size() - 1));

        server.enqueue(new MockResponse().setBody("to a file"));
        File target = new File(files, "dl/out.txt");
        // FILE mode with CUSTOM_PATH into files/dl/out.txt, a directory the test never creates.
        // Index 5 must be the canonical path, and no .part file may remain afterwards.
        List<?> file = send(request(server.url("/b.txt").toString(), "GET", null, "f1", HttpDnsRecordType.FILE, HttpDnsSourceType.CUSTOM_PATH, target.getAbsolutePath()), null);
        assertEquals(HttpDnsRecordType.FILE, file.get(4));
        assertEquals(target.getCanonicalPath(), file.get(5));
        assertEquals("to a file", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(target.getPath() + ".part").exists());
    }

    @Test
    public void failedCancelledAndOutsideTheSandboxAreAnsweredWithErrors() throws Exception {
        server.enqueue(new MockResponse().setBody("x"));
        List<?> outside = send(request(server.url("/c").toString(), "GET", null, "o1", HttpDnsRecordType.FILE, HttpDnsSourceType.CUSTOM_PATH, "/tmp/outside.txt"), null);
        // A target outside the files directory is refused: the error list at index 3 starts with
        // INVALID_PATH.
        assertEquals(ErrorCode.INVALID_PATH, ((List<?>) outside.get(3)).get(0));

        // The 3 s header delay is longer than the 2000 ms timeouts and keeps c1 open while
        // cancelRequest runs for the same id; the error must be CANCELED, not a timeout.
        server.enqueue(new MockResponse().setBody("late").setHeadersDelay(3, TimeUnit.SECONDS));
        List<?> cancelled = send(request(server.url("/d").toString(), "GET", null, "c1", HttpDnsRecordType.MEMORY, null, null),
                () -> assertEquals(Collections.singletonList(null), dart.sendMessage(API + "cancelRequest", DART, Collections.singletonList("c1"))));
        assertEquals(ErrorCode.CANCELED, ((List<?>) cancelled.get(3)).get(0));

        // The URL is read before shutdown, so the request goes to a server that no longer listens.
        // The NETWORK error must carry a message and details that name n1.
        String url = server.url("/e").toString();
        server.shutdown();
        List<?> failed = send(request(url, "GET", null, "n1", HttpDnsRecordType.MEMORY, null, null), null);
        assertEquals(ErrorCode.NETWORK, ((List<?>) failed.get(3)).get(0));
        assertNotNull(((List<?>) failed.get(3)).get(1));
        assertTrue(((List<?>) failed.get(3)).get(2).toString().contains("n1"));
    }
}
