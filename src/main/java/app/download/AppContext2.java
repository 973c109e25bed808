package app.download;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.ChannelHandler;
import app.info.UserAgentHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.Iterator;
import app.text.FileUtils;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

/** Globals of the MK web container (set by MkBootstrap) and the plain helpers its bridge and offline code share. */
public class AppContext2 {
    public static Application application;

    /** The signed-in account: the current user id kept in the app_boot store, or "". */
    public static String getAccountId() {
        com.tencent.mmkv.MMKV store = push.helper.PushHelper.kvStore;
        return store == null ? "" : store.decodeString("_app_current_user_", "");
    }
    public static MkListener listener;
    public static OkHttpClient httpClient;
    public static boolean initialized;
    public static boolean debugMode;
    public static boolean isTestEnv;
    public static boolean useIdleHandler;
    public static boolean restrictedMode;
    public static int mode;
    public static int errorCode;
    public static String businessName;
    public static String channel;
    public static String appId;
    public static Object extraConfig;
    public static Object flagAdapter;
    public static Object statAdapter;
    public static Object channelClient;
    /** The user agent SDKMKGlobalApi.setUserAgent set, kept in a ChannelHandler; null until then. */
    public static Object channelHandler;

    protected AppContext2() {
    }

    /** A JSON object of the keys and the values at the same index. */
    public static JSONObject buildJsonObject(String[] keys, Object[] values) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keys.length; i++) {
                json.put(keys[i], values[i]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    public static JSONObject toJson(String[] keys, Object[] values) {
        return buildJsonObject(keys, values);
    }

    /** The MK user agent (SDKMKGlobalApi.getUserAgent): the one Dart set, else the container's own. */
    public static String getMkUa() {
        return channelHandler != null ? ((ChannelHandler) channelHandler).getChannelName()
                : UserAgentHelper.INSTANCE.getWebViewUserAgent();
    }

    /** The page's callback name in a bridge call's parameters. */
    public static String getCallback(JSONObject params) {
        return params == null ? "" : params.optString("callback");
    }

    /** Text made safe to put between single quotes in a JavaScript call. */
    public static String escape(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /** URL-decodes the text as UTF-8; text that does not decode is returned as it is. */
    public static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** The device's model name. */
    public static String deviceName() {
        String model = android.os.Build.MODEL;
        return model == null ? "" : model;
    }

    /** Whether the text has characters that may not stand as they are in an HTTP header. */
    public static boolean needsUrlEncode(String s) {
        if (s == null) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c <= 0x1f || c >= 0x7f) {
                return true;
            }
        }
        return false;
    }

    /** Whether a downloaded file holds something. */
    public static boolean checkFile(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }

    public static boolean isValid(File file) {
        return checkFile(file);
    }

    /** Writes the response body to the file. */
    public static void writeToFile(File file, ResponseBody body) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        } finally {
            body.close();
        }
    }

    /** Extracts the zip file into the directory. */
    public static void unzip(String zipPath, String destDir) throws IOException {
        File dest = new File(destDir);
        try (ZipFile zip = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dest, entry.getName());
                if (!isWithin(dest, out)) {
                    throw new IOException("zip entry outside the target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    copy(in, os);
                }
            }
        }
    }

    /** The image at the path, scaled down to fit width x height (a size of 0 or less leaves that side free); null if it does not decode. */
    public static Bitmap compressBitmap(int width, int height, String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        float scale = 1f;
        if (width > 0) {
            scale = Math.min(scale, width / (float) bounds.outWidth);
        }
        if (height > 0) {
            scale = Math.min(scale, height / (float) bounds.outHeight);
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (opts.inSampleSize * 2 * scale <= 1f) {
            opts.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null || scale >= 1f) {
            return bitmap;
        }
        int w = Math.max(1, Math.round(bounds.outWidth * scale));
        int h = Math.max(1, Math.round(bounds.outHeight * scale));
        if (bitmap.getWidth() == w && bitmap.getHeight() == h) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }

    /** Whether file is dir or lies under it, after resolving "..". */
    public static boolean isWithin(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.equals(base) || path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Checks each verify.json entry (path in the package → lower-case hex MD5 of the file): every named file must lie
     * in the package and match. An empty list passes nothing.
     */
    public static boolean verifyEntries(String packageDir, Iterator<String> keys, JSONObject json) {
        File dir = new File(packageDir);
        boolean any = false;
        while (keys.hasNext()) {
            String key = keys.next();
            File file = new File(dir, key);
            if (!isWithin(dir, file) || !file.isFile()) {
                return false;
            }
            String md5 = FileUtils.readFileMd5(file);
            if (md5 == null || !md5.equalsIgnoreCase(json.optString(key))) {
                return false;
            }
            any = true;
        }
        return any;
    }
}
