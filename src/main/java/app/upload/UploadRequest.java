package app.upload;

import android.graphics.Bitmap;
import android.util.Base64;

import app.bridge2.BridgeHandler;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One image the bridge asked the image loader for (kind 4: getImageData): the loaded bitmap is
 * answered to the page as {cid, data} with data the JPEG in base64 ("" when it did not load).
 */
public final class UploadRequest {
    public final BridgeHandler handler;
    public final String cid;
    public final String callback;
    public final int kind;
    public final boolean done;

    public UploadRequest(BridgeHandler handler, String cid, String callback, int kind, boolean done) {
        this.handler = handler;
        this.cid = cid;
        this.callback = callback;
        this.kind = kind;
        this.done = done;
    }

    public void onLoaded(Bitmap bitmap) {
        String data = "";
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            data = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
        try {
            handler.evaluateCallback(callback, new JSONObject().put("cid", cid).put("data", data).toString());
        } catch (JSONException ignored) {
        }
    }
}
