/*
 * Fetches an image URL over HTTP without blocking the caller and passes the result to the
 * UploadRequest. A decoded bitmap is passed on a successful response, and null is passed on a bad
 * URL, a network failure or an error status.
 */
package app.image;

import android.graphics.BitmapFactory;

import app.download.AppContext2;
import app.upload.UploadRequest;

import com.galravan.mdlog.MDLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** The image loader MkBootstrap hands the bridge: fetches the URL with the container's HTTP client, off the main thread. */
public final class HttpImageLoader implements ImageLoader {
    @Override
    public void load(String url, UploadRequest request) {
        Request httpRequest;
        try {
            httpRequest = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            // A malformed or non-HTTP URL makes the builder throw, so the request gets null at
            // once and no call is made.
            request.onLoaded(null);
            return;
        }
        AppContext2.httpClient.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MDLog.printErrStackTrace("MK", e);
                request.onLoaded(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Try-with-resources closes the response and frees its connection, even if
                // decoding throws.
                try (Response r = response) {
                    // A non-2xx status gives null without reading the body.
                    request.onLoaded(r.isSuccessful() ? BitmapFactory.decodeStream(r.body().byteStream()) : null);
                }
            }
        });
    }
}
