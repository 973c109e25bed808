package app.net3;

import android.content.Context;

import app.offline.SdkPackageInfo;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the page types (page.PageTypeNative, PageTypeH5, PageTypeDefault: one instance each, told apart by identity),
 * and the statics that the device collectors and WebViewUtils share.
 */
public class NetworkUtils {
    /** Context of the device collectors. */
    public static Context context;
    /** Whether {@link #reflectMethod} has been looked up. */
    public static boolean libraryLoaded;
    /** ViewGroup.suppressLayout(boolean), looked up once by WebViewUtils. */
    public static Method reflectMethod;

    public final int type;

    public NetworkUtils(int type) {
        this.type = type;
    }

    /** Loads the hdata native library of com.talvetra.hdata.android.Coded; none ships here, so its calls go to stubs/jni. */
    public static void loadNativeLibrary() {
        try {
            System.loadLibrary("hdata");
        } catch (UnsatisfiedLinkError e) {
            // no native library: the stand-in serves the commands
        }
    }

    /** Reads config.json of the offline package in dir; null when the file is missing or empty. */
    public static SdkPackageInfo readOfflineConfig(String dir) throws IOException {
        File file = new File(dir, "config.json");
        if (!file.exists() || file.length() == 0) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            SdkPackageInfo info = new SdkPackageInfo();
            info.dirName = json.optString("dirName");
            info.size = json.optLong("size");
            info.version = json.optString("version");
            info.env = json.optString("env");
            info.offlineType = json.optString("offlineType");
            return info;
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static okhttp3.OkHttpClient reportClient;

    /**
     * Posts the device report (ReportTask): the form body to ReportConfig.reportUrl, with the request key in the
     * X-Report-Key header; up to three tries while the connection fails, then that failure is thrown.
     */
    public static synchronized okhttp3.Response requestWithRetry(String key, String body,
            Object params, Object listener) throws IOException {
        if (reportClient == null) {
            reportClient = new okhttp3.OkHttpClient();
        }
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(app.report.ReportConfig.reportUrl)
                .header("X-Report-Key", key)
                .post(okhttp3.RequestBody.create(
                        okhttp3.MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), body))
                .build();
        IOException failure = null;
        for (int attempt = 0; attempt < 3; attempt++) {
            try {
                return reportClient.newCall(request).execute();
            } catch (IOException e) {
                failure = e;
            }
        }
        throw failure;
    }
}
