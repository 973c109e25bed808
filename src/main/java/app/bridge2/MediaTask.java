/*
 * Runs one file or image bridge call chosen by mode and answers the callback named in params. Mode
 * 1 captures the web view, 3 saves decoded base64, 4 writes images to the gallery, and every other
 * mode but 0 uploads files. Any exception is logged and answered as status 1.
 */
package app.bridge2;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import app.auth.CtccAuthManager;
import app.core.DelegatingHandler;
import app.download.ResourceRegistry;
import app.mwc.MwcFactory;
import app.web2.WebViewUtils;

import com.galravan.mdlog.MDLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

/**
 * The file and image calls of the bridge (module 4), by mode: 0 getImageData, 1 screenShot,
 * 2 uploadImages, 3 saveBase64File, 4 saveImagesToAlbum, 5 uploadFiles, 6 uploadFile. Local files
 * are named to the page as local:// URLs; uploads go through the app's HTTP requester.
 */
public final class MediaTask implements Runnable {
    public final NativeBridgeHandler handler;
    public final JSONObject params;
    public final int mode;

    public MediaTask(NativeBridgeHandler handler, JSONObject params, int mode) {
        this.handler = handler;
        this.params = params;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Read before the try so the catch can still answer the same callback; a missing key gives
        // an empty name.
        String callback = params.optString("callback");
        try {
            switch (mode) {
                case 0:
                    NativeBridgeHandler.handleCompressImage(handler, params);
                    return;
                case 1:
                    handler.evaluateCallback(callback, NativeBridgeHandler.buildImageResult(0, "", screenShot()));
                    return;
                case 3:
                    saveBase64File(callback);
                    return;
                case 4:
                    saveImagesToAlbum(callback);
                    return;
                // Modes 2, 5, 6 and any other unlisted mode land here; upload picks its list key
                // by mode.
                default:
                    upload(callback);
            }
        } catch (Exception e) {
            MDLog.printErrStackTrace("MediaBridge", e);
            // String.valueOf turns a null message into the text "null", so the answer still
            // carries a string.
            handler.sendResponseMap(callback, null, String.valueOf(e.getMessage()), "1");
        }
    }

    /** The page as a PNG, in base64. */
    private String screenShot() {
        MKWebView view = handler.webView;
        // A view not laid out yet reports 0, and createBitmap rejects a zero size, so each side is
        // at least 1 pixel.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so quality 100 has no effect; NO_WRAP keeps the base64 on one line for
        // the JSON answer.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Writes the decoded base64 "data" as "fileName" under the app's MK storage; answers its local:// URL. */
    private void saveBase64File(String callback) throws Exception {
        // getName keeps only the last path part, e.g. "a/b/x.txt" is stored as "x.txt" in the
        // files folder; with no fileName a time-based name is used.
        String name = new File(params.optString("fileName", "file_" + System.currentTimeMillis())).getName();
        byte[] data = Base64.decode(params.optString("data"), Base64.DEFAULT);
        File dir = new File(MwcFactory.getStorageDir(handler.getActivityContext()), "files");
        // mkdirs runs only when the folder is missing; if it cannot be made, the throw is answered
        // as status 1.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("no storage");
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        String localUrl = WebViewUtils.toLocalScheme(file.getAbsolutePath());
        ResourceRegistry.cacheMap.put(localUrl, Uri.fromFile(file).toString());
        handler.sendResponseMap(callback, localUrl, "", "0");
    }

    /** Adds each image of "images" (base64 data, or a local:// or file path) to the gallery. */
    private void saveImagesToAlbum(String callback) throws Exception {
        JSONArray images = params.optJSONArray("images");
        Context context = handler.getActivityContext();
        int saved = 0;
        // A missing images array runs no rounds, so the answer is "0" with status 1.
        for (int i = 0; images != null && i < images.length(); i++) {
            String image = images.optString(i);
            Bitmap bitmap;
            if (image.startsWith("local://")) {
                bitmap = BitmapFactory.decodeFile(WebViewUtils.getCachePath(image));
            } else if (image.startsWith("/")) {
                bitmap = BitmapFactory.decodeFile(image);
            } else {
                // For a data URL such as "data:image/png;base64,..." only the part after the first
                // comma is decoded; with no comma indexOf is -1 and the whole string is used.
                byte[] bytes = Base64.decode(image.substring(image.indexOf(',') + 1), Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            // Undecodable data and unreadable files give null and are skipped without counting.
            if (bitmap == null) {
                continue;
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "mk_" + System.currentTimeMillis() + "_" + i + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                continue;
            }
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                // Each image is stored as JPEG at quality 95 whatever its source format, matching
                // the image/jpeg type set above.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            saved++;
        }
        // The answer is the count as text; e.g. 3 images with one undecodable gives "2" and status
        // 0.
        handler.sendResponseMap(callback, String.valueOf(saved), "", saved > 0 ? "0" : "1");
    }

    /**
     * Posts the files of "path" / "paths" / "images" to "url" through the app's requester: one file as the raw body, more
     * as multipart parts named "fileKey" + index; the requester sends the "params" fields only when there is no file.
     * Answers the server's body.
     */
    private void upload(String callback) throws Exception {
        ArrayList<File> files = new ArrayList<>();
        // Mode 2 reads "images", the other upload modes "paths"; a single "path" string is used
        // only when that array is absent.
        JSONArray paths = params.optJSONArray(mode == 2 ? "images" : "paths");
        if (paths == null && !TextUtils.isEmpty(params.optString("path"))) {
            paths = new JSONArray().put(params.optString("path"));
        }
        for (int i = 0; paths != null && i < paths.length(); i++) {
            String path = paths.optString(i);
            File file = new File(path.startsWith("local://") ? WebViewUtils.getCachePath(path) : path);
            if (file.isFile()) {
                files.add(file);
            }
        }
        if (files.isEmpty()) {
            handler.sendResponseMap(callback, null, "no file", "1");
            return;
        }
        HashMap fields = new HashMap();
        JSONObject extra = params.optJSONObject("params");
        if (extra != null) {
            for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fields.put(key, extra.optString(key));
            }
        }
        String[] names = new String[files.size()];
        String fileKey = params.optString("fileKey", "file");
        for (int i = 0; i < names.length; i++) {
            // One file is named fileKey itself; several get fileKey plus index, e.g. default key
            // and three files give file0, file1, file2.
            names[i] = names.length == 1 ? fileKey : fileKey + i;
        }
        DelegatingHandler requester = CtccAuthManager.getInstance().requireHandle();
        String body = requester.postFiles(params.optString("url"), fields, files.toArray(new File[0]), names, new HashMap());
        handler.sendResponseMap(callback, body, "", "0");
    }
}
