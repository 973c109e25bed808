/*
 * Bridges an image-load result back to a native bridge callback. On success the bitmap is
 * JPEG-encoded, Base64-encoded and sent with the request token; on failure the same JSON shape
 * goes out with empty data. Both paths return true, and both swallow JSON or dispatch errors after
 * printing them.
 */
package app.upload;

import J2.f_2;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

import t2.r_2;

import app.request.UploadRequest;

import app.bridge2.NativeBridgeHandler;

public final class ImageUploadCallback implements f_2 {
    public final UploadRequest request;

    /**
     * The name argument is not stored or used.
     */
    public ImageUploadCallback(String name, UploadRequest uploadRequest) {
        this.request = uploadRequest;
    }

    @Override
    public final boolean h(r_2 error) {
        UploadRequest uploadRequest = this.request;
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("", (String) uploadRequest.token);
            jSONObject.put("data", "");
            ((NativeBridgeHandler) uploadRequest.bridge).dispatchCallback((String) uploadRequest.callbackId, jSONObject.toString());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override
    public final boolean a(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        UploadRequest uploadRequest = this.request;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 100 is the maximum for JPEG. compress writes into the in-memory stream, so the
        // whole encoded image is held in memory before Base64 enlarges it by about a third.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        // Flag 2 is Base64.NO_WRAP, which gives one line with no newline characters so the string
        // can sit in a JSON value as is.
        String encoded = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2);
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("", (String) uploadRequest.token);
            jSONObject.put("data", encoded);
            ((NativeBridgeHandler) uploadRequest.bridge).dispatchCallback((String) uploadRequest.callbackId, jSONObject.toString());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }
}
