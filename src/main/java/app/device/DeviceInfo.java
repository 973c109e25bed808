/*
 * Gathers device traits into the JSON string that DeviceIdManager.generateUid sends to
 * Native.doCommand and the server. The traits include Android ID, a timed serial, the build
 * serial, IMEI, screen size, external storage path, the first line of a platform file, push info
 * and network type. buildInfoJson is the entry point and calls the other helpers, several of them
 * twice. It also reads shared state that generateUid sets first: DeviceGlobals.context (needed by
 * getScreenSize), PushHelper.initialized (gates getImei), DeviceIdManager.lastDeviceId, and the
 * stored backup preference. Each collector catches its own failures and falls back to a default or
 * -1.
 */
package app.device;

import app.executor.StringDecoder;

import app.common.CommonUtils;
import app.config.Constants;
import app.net.NetUtils;
import app.platform.SupportUtils;
import push.helper.PushHelper;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.obvavio.mmuid.android.Native;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DeviceInfo {
    /**
     * Placeholder put in the JSON when IMEI, lastDeviceId or the platform file come back empty.
     */
    public static final String DEFAULT_VALUE;
    /**
     * Appended by getSerialNumber when reading the serial throws.
     */
    public static final String fallback;
    public static final String SETTINGS_KEY;

    static {
        DEFAULT_VALUE = StringDecoder.decode(new byte[]{});
        fallback = StringDecoder.decode(new byte[]{});
        StringDecoder.decode(new byte[]{});
        SETTINGS_KEY = StringDecoder.decode(new byte[]{});
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}));
    }

    /**
     * Runs CollectTask on a single worker and waits at most 500 ms. The finally block cancels the
     * task with interruption and shuts the executor down, so a hung task does not keep the thread
     * alive.
     */
    public static String getSerialTimed() {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Future future = executorService.submit(new CollectTask(0));
        String serial = "";
        try {
            serial = (String) future.get(500L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException unused) {
            // on failure or after 500 ms the empty string is returned
        } finally {
            future.cancel(true);
            executorService.shutdownNow();
        }
        return serial;
    }

    public static String getImei(Context context) {
        String imei = null;
        try {
            // Only reads the ID below API 29 and after generateUid has set PushHelper.initialized.
            // Otherwise, or if the call throws, it returns null.
            if (Build.VERSION.SDK_INT < 29 && PushHelper.initialized) {
                imei = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}))).getDeviceId();
            }
        } catch (Exception unused) {
            int i = Constants.MAX_RETRY_COUNT;
        }
        return imei;
    }

    /**
     * Builds the result in two phases, each with its own catch. A failure in the first phase keeps
     * whatever map entries were already added. A JSONException in the second stops adding keys,
     * but the partial JSON is still returned.
     */
    public static String buildInfoJson(Context context, String uuid) {
        JSONObject jsonObject = new JSONObject();
        StringBuilder nativeInfo = new StringBuilder();
        // Insertion order matters, because the map is serialized with toString below. For example,
        // entries a=x and b=null give "{a=x, b=null}", and the whole string is then lowercased.
        Map map = new LinkedHashMap();
        try {
            JSONObject request = new JSONObject();
            request.put(StringDecoder.decode(new byte[]{}), getSdcardPath());
            request.put(StringDecoder.decode(new byte[]{}), "");
            request.put(StringDecoder.decode(new byte[]{}), PushHelper.getPushInfo(context));
            // A small JSON of storage path, an empty value and push info goes through native
            // command 103. A null result is replaced by a decoded default, so nativeInfo is never
            // left holding null.
            byte[] result = Native.doCommand(request.toString().getBytes(), 103);
            nativeInfo.append(result != null ? new String(result) : StringDecoder.decode(new byte[]{}));
            map.put(StringDecoder.decode(new byte[]{}), getScreenSize());
            map.put(StringDecoder.decode(new byte[]{}), getImei(context));
            map.put(StringDecoder.decode(new byte[]{}), Build.MODEL);
            map.put(StringDecoder.decode(new byte[]{}), getAndroidId(context));
            map.put(StringDecoder.decode(new byte[]{}), nativeInfo.toString());
            map.put(StringDecoder.decode(new byte[]{}), readPlatformFile());
        } catch (Exception unused) {
            int i = Constants.MAX_RETRY_COUNT;
        }
        try {
            // This is the backup value that generateUid stores under primaryKey/secondaryKey. On
            // the first run it is empty, so a decoded default is used.
            String stored = SupportUtils.readPreference(DeviceIdManager.primaryKey, DeviceIdManager.secondaryKey);
            if (!CommonUtils.isEmpty(stored)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}), stored);
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}), map.toString().toLowerCase());
            jsonObject.put(StringDecoder.decode(new byte[]{}), uuid);
            jsonObject.put(StringDecoder.decode(new byte[]{}), getSerialTimed());
            jsonObject.put(StringDecoder.decode(new byte[]{}), getSerialNumber());
            String imei = getImei(context);
            if (CommonUtils.isEmpty(imei)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}), DEFAULT_VALUE);
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{}), imei);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}), getScreenSize());
            jsonObject.put(StringDecoder.decode(new byte[]{}), getAndroidId(context));
            jsonObject.put(StringDecoder.decode(new byte[]{}), nativeInfo.toString());
            // Same value as the uuid argument when called from generateUid, which passes
            // DeviceGlobals.uuid.
            jsonObject.put(StringDecoder.decode(new byte[]{}), DeviceGlobals.uuid);
            if (CommonUtils.isEmpty(DeviceIdManager.lastDeviceId)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}), DEFAULT_VALUE);
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{}), DeviceIdManager.lastDeviceId);
            }
            String platform = readPlatformFile();
            if (CommonUtils.isEmpty(platform)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}), DEFAULT_VALUE);
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{}), platform);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}), Build.MODEL);
            jsonObject.put(StringDecoder.decode(new byte[]{}), getSdcardPath());
            jsonObject.put(StringDecoder.decode(new byte[]{}), PushHelper.getPushInfo(context));
            // Network type 1 is recorded as 1, and any other type as 0.
            if (NetUtils.getNetworkType(context) == 1) {
                jsonObject.put(StringDecoder.decode(new byte[]{}), 1);
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{}), 0);
            }
        } catch (JSONException unused2) {
            int i = Constants.MAX_RETRY_COUNT;
        }
        return jsonObject.toString();
    }

    public static String getSdcardPath() {
        String path = null;
        try {
            // The path is used only when the storage state equals the decoded string. Otherwise,
            // or on an exception, a decoded default is returned, never null.
            if (Environment.getExternalStorageState().equals(StringDecoder.decode(new byte[]{}))) {
                path = Environment.getExternalStorageDirectory().toString();
            }
        } catch (Exception unused) {
            int i = Constants.MAX_RETRY_COUNT;
        }
        return path == null ? StringDecoder.decode(new byte[]{}) : path;
    }

    /**
     * Picks between two candidate files by checking whether their first line matches an expected
     * value. Only the first match is used. If neither matches, or an IOException occurs, the
     * result is empty. If the chosen file is empty, readFirstLine returns null and the builder
     * appends the text "null".
     */
    public static String readPlatformFile() {
        StringBuilder sb = new StringBuilder();
        String firstPath = StringDecoder.decode(new byte[]{});
        String secondPath = StringDecoder.decode(new byte[]{});
        try {
            if (fileContains(firstPath, StringDecoder.decode(new byte[]{}))) {
                sb.append(readFirstLine(StringDecoder.decode(new byte[]{})));
            } else if (fileContains(secondPath, StringDecoder.decode(new byte[]{}))) {
                sb.append(readFirstLine(StringDecoder.decode(new byte[]{})));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Requires DeviceGlobals.context, because the getSystemService calls sit outside the try. The
     * display metrics are filled by reflection through the decoded class and method names. Any
     * failure, or a value of 0 or less, becomes -1. For example, height 2340 and width 1080 give
     * "2340", the decoded separator, then "1080". If both fail, the result is -1, the separator,
     * then -1.
     */
    public static String getScreenSize() {
        StringBuilder sb = new StringBuilder();
        StringBuilder heightPart = new StringBuilder();
        Display defaultDisplay = ((WindowManager) DeviceGlobals.context.getSystemService(StringDecoder.decode(new byte[]{}))).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        int height = -1;
        try {
            Class.forName(StringDecoder.decode(new byte[]{})).getMethod(StringDecoder.decode(new byte[]{}), DisplayMetrics.class).invoke(defaultDisplay, displayMetrics);
            height = displayMetrics.heightPixels;
        } catch (Exception unused) {
        }
        sb.append(heightPart.append(height <= 0 ? -1 : height).append(StringDecoder.decode(new byte[]{})).toString());
        Display defaultDisplay2 = ((WindowManager) DeviceGlobals.context.getSystemService(StringDecoder.decode(new byte[]{}))).getDefaultDisplay();
        DisplayMetrics displayMetrics2 = new DisplayMetrics();
        int width = -1;
        try {
            Class.forName(StringDecoder.decode(new byte[]{})).getMethod(StringDecoder.decode(new byte[]{}), DisplayMetrics.class).invoke(defaultDisplay2, displayMetrics2);
            width = displayMetrics2.widthPixels;
        } catch (Exception unused2) {
        }
        sb.append(width > 0 ? width : -1);
        return sb.toString();
    }

    public static String getSerialNumber() {
        StringBuilder sb = new StringBuilder();
        try {
            // Above API 24 the build serial is read directly. Otherwise a static method found by
            // reflection is called with one decoded string argument; the receiver is ignored for a
            // static call. Nothing is appended before a call succeeds, so an exception leaves only
            // the fallback.
            if (Build.VERSION.SDK_INT > 24) {
                sb.append(Build.SERIAL);
            } else {
                Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}));
                sb.append((String) cls.getMethod(StringDecoder.decode(new byte[]{}), String.class).invoke(cls, StringDecoder.decode(new byte[]{})));
            }
        } catch (Exception unused) {
            sb.append(fallback);
        }
        return sb.toString();
    }

    /**
     * Returns false for a missing or empty file. The lowercased first line must equal expected
     * exactly, so expected only matches if it is lowercase. The reader is closed on both paths,
     * and a close failure is attached as suppressed to the original throwable.
     */
    public static boolean fileContains(String path, String expected) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
        boolean contentEquals;
        try {
            String line = bufferedReader.readLine();
            contentEquals = line != null && line.toLowerCase().contentEquals(expected);
        } catch (Throwable th) {
            try {
                bufferedReader.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        bufferedReader.close();
        return contentEquals;
    }

    /**
     * Returns an empty string for a missing file and null for an empty one. The reader is closed
     * the same way as in fileContains.
     */
    public static String readFirstLine(String path) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            return "";
        }
        BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
        String readLine;
        try {
            readLine = bufferedReader.readLine();
        } catch (Throwable th) {
            try {
                bufferedReader.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        bufferedReader.close();
        return readLine;
    }
}
