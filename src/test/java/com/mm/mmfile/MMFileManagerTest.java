/*
 * Checks that a line written through MMFileManager is sent to an HTTP endpoint once the upload
 * timer has run. The test builds a FileWriteState with a write config in a temporary directory,
 * one file name and an UploadTask whose uploader posts the file to a MockWebServer. It registers
 * that state and writes one line. It then advances the looper of the CacheHolder thread past the
 * timer and reads the request the server recorded.
 */
package com.mm.mmfile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import app.dispatch.CacheHolder;
import app.dispatch.FileWriteState;
import app.dispatch.UploadTask;

import com.mm.mmfile.core.FileWriteConfig;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A log written through MMFileManager goes up when its upload clock fires. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MMFileManagerTest {
    @Test
    public void loggedLineIsUploadedWhenTheClockFires() throws Exception {
        MockWebServer server = new MockWebServer();
        // The one queued response answers the single upload this test expects.
        server.enqueue(new MockResponse());
        server.start();
        File dir = Files.createTempDirectory("mmfile").toFile();
        FileWriteState state = new FileWriteState();
        state.writeConfig = new FileWriteConfig(dir.getPath(), "im", 5);
        state.fileNames = new String[]{"chat"};
        state.helper = new UploadTask();
        // The looper is later advanced 61 seconds, one more than this value, so the upload is
        // expected to have fired by then.
        state.helper.timestamp = 60;
        // The uploader reports true only for a 2xx response. Any exception, such as a refused
        // connection, becomes false instead of leaving the lambda.
        state.helper.uploader = file -> {
            try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url("/log"))
                    .post(RequestBody.create(MediaType.parse("text/plain"), file)).build()).execute()) {
                return r.isSuccessful();
            } catch (Exception e) {
                return false;
            }
        };
        MMFileManager.register(state);
        MMFileManager.write("chat", "hello");

        // The upload timer runs on the CacheHolder thread, so that thread's looper is advanced,
        // not the main one.
        shadowOf(CacheHolder.instance.thread.getLooper()).idleFor(Duration.ofSeconds(61));
        // takeRequest returns null after 5 seconds with no request, so a missing upload fails on
        // the next line.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // Only the end of the written line is fixed here; the text before "|chat|hello" is left
        // unchecked.
        assertTrue(request.getBody().readUtf8().endsWith("|chat|hello\n"));
        server.shutdown();
    }
}
