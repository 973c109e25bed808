/*
 * Static helpers for the app's web view layer. A static initializer installs the MK web view's
 * default offline resolver, which creates one CacheEntry per view and passes each request to
 * resolveCachedFile to find a file in an installed offline package. buildJsInjectionScript reads
 * the JS SDK from the file that getSdkLocalPath finds, or from the app's assets when that path is
 * empty, and wraps it Base64-encoded in a javascript: URL. getProcessName, getPackageName and
 * isAppInForeground need the static application field set first, and the first two cache their
 * answers in static fields. The other helpers parse and convert URLs, JSON, files, IP addresses
 * and numbers, and subclasses supply register and getValue.
 */
package app.web2;

import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.ViewGroup;

import com.google.protobuf.ByteString;

import bridge.LogAdapter;

import app.mk.bootstrap.CacheEntry;
import talvetra.com.mklibrary.core.base.ui.MKWebView;

import codec.StringDecoder;

import com.galravan.mdlog.MDLog;
import com.garvolia.outbase.MainApplication;

import app.net3.NetworkUtils;

import debug.DebugConfig;

import app.download.AppContext2;

import errors.ErrorCodeException;

import kotlin.text.MatchResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import log.LogGate;

import channel.CacheManager;

import app.mwc.MwcFactory;

import app.net.NetUtils;

import app.offline.OfflineUtils;
import app.offline.OfflinePackage;
import app.offline.OfflinePackageUtils;
import app.offline.SdkPackageInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import page.PageTypeDefault;
import page.PageTypeH5;
import page.PageTypeNative;

import lifecycle.SettingsStore;

import storage.KvStore;

import app.text.FileUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class WebViewUtils {
    /**
     * Context used by getProcessName, getPackageName and isAppInForeground; while it is null the
     * first two return null and the third returns false.
     */
    public static Application application;
    /**
     * Cached result of getPackageName; once it is set, later calls return it without asking the
     * context again.
     */
    public static String packageName;
    /**
     * Cached result of getProcessName; only a non-empty name is stored, so a failed lookup is
     * tried again on the next call.
     */
    public static String processName;
    public static CacheManager cacheManager;
    public static MainApplication mainApplication;
    public static MainApplication outbaseApplication;
    public static MainApplication currentApplication;
    public static SettingsStore settingsStore;
    public static boolean initialized;

    static {
        // The MK web view's client answers a page's requests from the page's installed offline package.
        MKWebView.defaultOfflineResolver = (view, url) -> {
            // The entry is created from the first URL this view resolves, so its bid is that URL's
            // bid; requests with a different bid use the entry's per-bid map in resolveCachedFile.
            if (view.cacheEntry == null) {
                view.cacheEntry = new CacheEntry(getBidParam(url), url);
            }
            return resolveCachedFile(url, view.cacheEntry);
        };
    }

    /**
     * Takes the key first and the file path second. Only the first 1024 bytes come from a single
     * read, and the key must begin at the start of the buffer or of a line. For the line "Foo: 42
     * x" and key "Foo:", the result is 42. The method returns -1 when the file is missing, the key
     * is not found or no digit follows it. A digit run too large for an int throws
     * NumberFormatException, which is not caught here.
     */
    public static int findIntAfterLine(String str, String str2) {
        byte[] bArr = new byte[1024];
        FileInputStream fileInputStream;
        try {
            fileInputStream = new FileInputStream(str2);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
        try {
            int read = fileInputStream.read(bArr);
            for (int i = 0; i < read; i++) {
                // a key may only start at the beginning of the buffer or of a line
                if (bArr[i] == '\n' || i == 0) {
                    if (bArr[i] == '\n') {
                        // Moves past the newline so the key comparison starts on the first byte of
                        // the next line.
                        i++;
                    }
                    for (int i2 = i; i2 < read; i2++) {
                        if (bArr[i2] != str.charAt(i2 - i)) {
                            break;
                        }
                        // The whole key has matched, so the digits are read starting from the
                        // key's last byte.
                        if (i2 - i == str.length() - 1) {
                            return parseDigitsAt(bArr, i2);
                        }
                    }
                }
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            try {
                fileInputStream.close();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Starts at offset and looks for the first digit before the next newline, then returns the run
     * of consecutive digits that starts there. It returns -1 if a newline or the end of the array
     * comes first.
     */
    public static int parseDigitsAt(byte[] bArr, int offset) {
        for (; offset < bArr.length; offset++) {
            if (bArr[offset] == '\n') {
                break;
            }
            if (Character.isDigit(bArr[offset])) {
                int end;
                for (end = offset + 1; end < bArr.length && Character.isDigit(bArr[end]); end++) {
                }
                // The hibyte constructor with hibyte 0 turns each byte into one char, which is
                // enough for ASCII digits.
                return Integer.parseInt(new String(bArr, 0, offset, end - offset));
            }
        }
        return -1;
    }

    /**
     * Returns false only on NameNotFoundException; any other exception from the package manager
     * reaches the caller.
     */
    public static boolean isPackageInstalled(Context context, String str) {
        try {
            context.getPackageManager().getPackageInfo(str, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            NetUtils.logError("isExistPackage NameNotFoundException:" + e.getMessage());
            return false;
        }
    }

    /**
     * Returns 0 when the package cannot be read, so the caller cannot tell a failure apart from a
     * real version code of 0.
     */
    public static int getVersionCode(Context context, String str) {
        try {
            return context.getPackageManager().getPackageInfo(str, 0).versionCode;
        } catch (Exception e) {
            NetUtils.logDebug("getVersionCode--Exception:" + e.getMessage());
            return 0;
        }
    }

    /**
     * Returns null when the package cannot be read.
     */
    public static String getVersionName(Context context, String str) {
        try {
            return context.getPackageManager().getPackageInfo(str, 0).versionName;
        } catch (Exception e) {
            NetUtils.logDebug("getVersionName--Exception:" + e.getMessage());
            return null;
        }
    }

    /**
     * Compares the current thread's Looper with the main Looper. A thread without a Looper gets
     * null and so counts as not main. Each call also writes a log line.
     */
    public static boolean isMainThread() {
        Looper myLooper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        LogAdapter.getInstance();
        LogAdapter.logInfo("isRunningInMainThread myLooper=" + myLooper + ", mainLooper=" + mainLooper);
        return myLooper == mainLooper;
    }

    /**
     * Native and H5 page types get the first capture group of the pattern's first match in the
     * URL, or "default" when there is no match or no group. The default page type gets an empty
     * string, and any other type throws ErrorCodeException.
     */
    public static final String setBusinessTypeAndResId(String originUrl, NetworkUtils pageType) {
        if ((pageType instanceof PageTypeNative) || pageType.equals(PageTypeH5.INSTANCE)) {
            Pattern pattern = Pattern.compile("");
            Matcher matcher = pattern.matcher(originUrl);
            MatchResult matchResult;
            if (!matcher.find(0)) {
                matchResult = null;
            } else {
                // The Kotlin Regex is only built after the Java matcher has found a match, and it
                // supplies the group list read below.
                matchResult = new Regex(pattern.pattern()).find(originUrl, 0);
            }
            if (matchResult != null) {
                String str = (String) CollectionsKt.getOrNull(matchResult.getGroupValues(), 1);
                if (str != null) {
                    return str;
                }
            }
            return "default";
        } else if (pageType instanceof PageTypeDefault) {
            return "";
        } else {
            throw new ErrorCodeException(11);
        }
    }

    /**
     * Builds the path from the directory two levels above the root dir. For a root dir /a/b/c that
     * base is /a, and the URL's cache key is appended to it. Returns null when the root dir or
     * either ancestor is missing.
     */
    public static String getCachePath(String url) {
        File rootDir = MwcFactory.getRootDir();
        if (rootDir == null) {
            return null;
        }
        File parentFile = rootDir.getParentFile();
        if (parentFile == null) {
            return null;
        }
        String parent = parentFile.getParent();
        if (TextUtils.isEmpty(parent)) {
            return null;
        }
        return new File(parent, WebViewUtils.toCacheKey(url)).getAbsolutePath();
    }

    /**
     * Returns an empty string for an empty URL and when parsing throws, for example on an opaque
     * URI. When the parameter is absent, Uri returns null, and so does this method.
     */
    public static String getBidParam(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            return Uri.parse(url).getQueryParameter("");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns null when there is no connected active network. Network type 0 is TYPE_MOBILE and 1
     * is TYPE_WIFI. For any other type, and on a SocketException, the result is null.
     */
    public static String getLocalIpAddress(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}))).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return null;
        }
        if (activeNetworkInfo.getType() == 0) {
            try {
                // On mobile the first non-loopback IPv4 address of any interface is returned, in
                // the order NetworkInterface lists them, not only from the mobile interface.
                Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
                while (networkInterfaces.hasMoreElements()) {
                    Enumeration inetAddresses = ((NetworkInterface) networkInterfaces.nextElement()).getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress inetAddress = (InetAddress) inetAddresses.nextElement();
                        if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            } catch (SocketException e) {
                int level = DebugConfig.level;
            }
        } else if (activeNetworkInfo.getType() == 1) {
            // WifiInfo reports the address as an int with the first octet in the low byte, which
            // ipToString turns into text.
            return WebViewUtils.ipToString(((WifiManager) context.getSystemService(StringDecoder.decode(new byte[]{}))).getConnectionInfo().getIpAddress());
        }
        return null;
    }

    /**
     * Reads the octets from the lowest byte upward and joins them with the decoded separator. For
     * 0x0100A8C0 the numbers come out as 192, 168, 0, 1. The "& 0xff" after each shift removes the
     * sign bits that ">>" copies in for high addresses.
     */
    public static String ipToString(int ipAddress) {
        return (ipAddress & 0xff) + StringDecoder.decode(new byte[]{}) + (ipAddress >> 8 & 0xff) + StringDecoder.decode(new byte[]{}) + (ipAddress >> 16 & 0xff)
                + StringDecoder.decode(new byte[]{}) + (ipAddress >> 24 & 0xff);
    }

    /**
     * Returns -1 for an empty string and for text that is not an int, so -1 cannot be told apart
     * from a parsed -1.
     */
    public static int parseIntOrDefault(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return Integer.parseInt(str);
            } catch (NumberFormatException e) {
                NetUtils.logError("parseInt--NumberFormatException" + e.getMessage());
                return -1;
            }
        }
        return -1;
    }

    /**
     * Maps any int into 0..65535. For example, -1 % 65536 is -1, which becomes 65535, and 70000
     * becomes 4464.
     */
    public static int toUnsigned16(int i) {
        int i2 = i % 65536;
        return i2 >= 0 ? i2 : i2 + 65536;
    }

    /**
     * The reflective lookup runs only once, because the flag is set even when the method is not
     * found. After a failed lookup every call does nothing. Errors from the call itself are logged
     * and not rethrown.
     */
    public static void suppressLayout(ViewGroup viewGroup, boolean z) {
        if (!NetworkUtils.libraryLoaded) {
            try {
                NetworkUtils.reflectMethod = ViewGroup.class.getDeclaredMethod("suppressLayout", new Class[]{Boolean.TYPE});
                NetworkUtils.reflectMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsApi18", "Failed to retrieve suppressLayout method", e);
            }
            NetworkUtils.libraryLoaded = true;
        }
        Method method = NetworkUtils.reflectMethod;
        if (method != null) {
            try {
                method.invoke(viewGroup, new Object[]{Boolean.valueOf(z)});
            } catch (IllegalAccessException e) {
                Log.i("ViewUtilsApi18", "Failed to invoke suppressLayout method", e);
            } catch (InvocationTargetException e2) {
                Log.i("ViewUtilsApi18", "Error invoking suppressLayout method", e2);
            }
        }
    }

    /**
     * Converts a JSONArray into a list. Nested objects and arrays are converted recursively,
     * JSONObject.NULL becomes null, and other unknown types become their toString. Unlike toMap,
     * Double values stay Double here.
     */
    public static final ArrayList toList(JSONArray array) throws JSONException {
        ArrayList<Object> list = new ArrayList<>();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            Object value = array.get(i);
            if (!(value instanceof String) && !(value instanceof Integer) && !(value instanceof Long) && !(value instanceof Double)
                    && !(value instanceof Boolean)) {
                if (value instanceof JSONObject) {
                    value = toMap((JSONObject) value);
                } else if (value instanceof JSONArray) {
                    value = toList((JSONArray) value);
                } else if (Intrinsics.areEqual(value, JSONObject.NULL) || value == null) {
                    value = null;
                } else {
                    value = value.toString();
                }
            }
            list.add(value);
        }
        return list;
    }

    /**
     * Converts a JSONObject into an insertion-ordered map with the same nesting rules as toList. A
     * JSONException is rethrown unchecked through sneakyThrow, so callers are not forced to catch
     * it.
     */
    public static final LinkedHashMap toMap(JSONObject object) {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = object.get(key);
                if (!(value instanceof String) && !(value instanceof Integer) && !(value instanceof Long)) {
                    if (value instanceof Double) {
                        // whole numbers become Integer or Long
                        Number number = (Number) value;
                        // For example, 3.0 becomes Integer 3, 1e10 becomes Long 10000000000, and
                        // 2.5 stays Double. NaN fails the equality test and stays Double.
                        if (number.doubleValue() == (long) number.doubleValue()) {
                            long l = (long) number.doubleValue();
                            if (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE) {
                                value = (int) l;
                            } else {
                                value = l;
                            }
                        }
                    } else if (!(value instanceof Boolean)) {
                        if (value instanceof JSONObject) {
                            value = toMap((JSONObject) value);
                        } else if (value instanceof JSONArray) {
                            value = toList((JSONArray) value);
                        } else if (Intrinsics.areEqual(value, JSONObject.NULL) || value == null) {
                            value = null;
                        } else {
                            value = value.toString();
                        }
                    }
                }
                map.put(key, value);
            }
            return map;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns null while application is unset and the cached name when there is one. Otherwise it
     * reads /proc/<pid>/cmdline, then falls back to the ActivityManager process list, and returns
     * an empty string if both fail.
     */
    public static String getProcessName() {
        Application app = application;
        if (app == null) {
            return null;
        }
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        int myPid = android.os.Process.myPid();
        if (myPid > 0) {
            byte[] bArr = new byte[128];
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream("/proc/" + myPid + "/cmdline");
                int read = fileInputStream.read(bArr);
                if (read > 0) {
                    // the name ends at the first NUL or non-ASCII byte
                    for (int i = 0; i < read; i++) {
                        // Java bytes are signed, so any byte with the high bit set is negative and
                        // is caught by "<= 0".
                        if (bArr[i] > 128 || bArr[i] <= 0) {
                            read = i;
                            break;
                        }
                    }
                    String str = new String(bArr, 0, read);
                    if (!TextUtils.isEmpty(str)) {
                        processName = str;
                        return str;
                    }
                }
            } catch (Exception e) {
                MDLog.printErrStackTrace(WebViewUtils.class.getName(), e);
            } finally {
                FileUtils.closeQuietly(fileInputStream);
            }
            // Also reached when cmdline was readable but gave an empty name.
            ActivityManager activityManager = (ActivityManager) application.getSystemService("activity");
            ActivityManager.RunningAppProcessInfo info = null;
            try {
                for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
                    if (processInfo.pid == myPid) {
                        info = processInfo;
                        break;
                    }
                }
            } catch (Exception e) {
                // fall back to an empty name
            }
            if (info != null && !TextUtils.isEmpty(info.processName)) {
                return processName = info.processName;
            }
        }
        return "";
    }

    /**
     * Returns null while application is unset. A name such as "com.x.y:remote" is cut at the last
     * colon to "com.x.y", and the first result is cached.
     */
    public static String getPackageName() {
        Context context = application;
        if (context == null) {
            return null;
        }
        if (packageName == null && (packageName = context.getPackageName()).indexOf(":") >= 0) {
            String name = packageName;
            packageName = name.substring(0, name.lastIndexOf(":"));
        }
        return packageName;
    }

    /**
     * readLine drops line terminators, so the asset's lines are joined with no line breaks between
     * them. Any failure returns null.
     */
    public static byte[] readJsSdkFromAssets() {
        BufferedReader bufferedReader = null;
        InputStream inputStream = null;
        try {
            StringBuilder stringBuilder = new StringBuilder();
            inputStream = AppContext2.application.getAssets().open("");
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuilder.append(readLine);
            }
            return stringBuilder.toString().getBytes(Charsets.UTF_8);
        } catch (Exception e) {
            AtomicBoolean atomicBoolean = LogGate.enabled;
            MDLog.printErrStackTrace("", e);
            return null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e2) {
                    AtomicBoolean atomicBoolean2 = LogGate.enabled;
                    MDLog.printErrStackTrace("", e2);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e3) {
                    AtomicBoolean atomicBoolean3 = LogGate.enabled;
                    MDLog.printErrStackTrace("", e3);
                }
            }
        }
    }

    /**
     * Keeps lines that contain non-whitespace, without trimming them. If reading fails partway,
     * the lines read so far are returned.
     */
    public static ArrayList<String> readNonEmptyLines(String inputPath) {
        ArrayList<String> arrayList = new ArrayList<>();
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(inputPath);
            bufferedReader = new BufferedReader(fileReader);
            String readLine = bufferedReader.readLine();
            while (readLine != null) {
                if (readLine.trim().length() > 0) {
                    arrayList.add(readLine);
                }
                readLine = bufferedReader.readLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns null when no SDK bytes are found: either the asset read failed or the offline path
     * was set but the file is missing. On a Throwable while building, it returns whatever was
     * appended so far, which may be an empty string.
     */
    public static final String buildJsInjectionScript() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            byte[] readFileBytes;
            String str = getSdkLocalPath();
            if (TextUtils.isEmpty(str)) {
                readFileBytes = readJsSdkFromAssets();
                AtomicBoolean atomicBoolean = LogGate.enabled;
                MDLog.d("", new StringBuilder("read jssdk from asset").append(readFileBytes != null ? Integer.valueOf(readFileBytes.length) : null).toString());
            } else if (str != null) {
                File file = new File(str);
                if (file.exists()) {
                    readFileBytes = FileUtils.readFileBytes(file);
                    AtomicBoolean atomicBoolean2 = LogGate.enabled;
                    MDLog.d("", "read jssdk from offline path : " + str);
                } else {
                    readFileBytes = null;
                }
            } else {
                readFileBytes = null;
            }
            if (readFileBytes == null) {
                return null;
            }
            // Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks inside the
            // single-quoted JS string.
            String encodeToString = Base64.encodeToString(readFileBytes, 2);
            stringBuilder.append("javascript:");
            stringBuilder.append("(function() {");
            stringBuilder.append("var parent = document.getElementsByTagName('body').item(0);");
            stringBuilder.append("var script = document.createElement('script');");
            stringBuilder.append("script.type = 'text/javascript';");
            stringBuilder.append("script.innerHTML = window.atob('");
            stringBuilder.append(encodeToString);
            stringBuilder.append("');");
            stringBuilder.append("parent.appendChild(script)");
            stringBuilder.append("})()");
        } catch (Throwable th) {
            AtomicBoolean atomicBoolean3 = LogGate.enabled;
            MDLog.printErrStackTrace("", th);
        }
        return stringBuilder.toString();
    }

    /**
     * Adds the two ints as longs and compares the sum with its int cast. Integer.MAX_VALUE + 1
     * gives 2147483648, which casts to -2147483648, so the method throws instead.
     */
    public static int checkedAdd(int i, int i2) {
        long sum = (long) i + i2;
        int result = (int) sum;
        if (sum != result) {
            throw new ArithmeticException("overflow: checkedAdd(" + i + ", " + i2 + ")");
        }
        return result;
    }

    public static String formatValue(Object obj, String str) {
        // A null value throws here before any string is built.
        Intrinsics.checkNotNullParameter(obj, "value");
        return str + " value: " + obj;
    }

    /** Escapes the bytes for text output; unprintable bytes become octal escapes. */
    public static String escapeBytes(ByteString bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.byteAt(i);
            if (b == 34) {
                builder.append("\\\"");
            } else if (b == 39) {
                builder.append("\\'");
            } else if (b == 92) {
                builder.append("\\\\");
            } else {
                // A byte with the high bit set is negative in Java, so it fails the 32..126 test
                // and is written as three octal digits.
                switch (b) {
                    case 7:
                        builder.append("");
                        break;
                    case 8:
                        builder.append("");
                        break;
                    case 9:
                        builder.append("");
                        break;
                    case 10:
                        builder.append("");
                        break;
                    case 11:
                        builder.append("");
                        break;
                    case 12:
                        builder.append("");
                        break;
                    case 13:
                        builder.append("");
                        break;
                    default:
                        if (b >= 32 && b <= 126) {
                            builder.append((char) b);
                            break;
                        }
                        builder.append('\\');
                        // The masks produce exactly three digits. Byte 0 becomes \000, and byte
                        // 200 (stored as -56) becomes \310.
                        builder.append((char) ((b >>> 6 & 3) + 48));
                        builder.append((char) ((b >>> 3 & 7) + 48));
                        builder.append((char) ((b & 7) + 48));
                        break;
                }
            }
        }
        return builder.toString();
    }

    /**
     * Locates the offline package, reads its config for the SDK directory name, and returns the
     * first listed file in that directory whose name matches the filter. listFiles has no
     * guaranteed order. Returns null when any step finds nothing and on IOException.
     */
    public static String getSdkLocalPath() {
        try {
            HashMap packageCache = OfflinePackageUtils.packageCache;
            OfflinePackage offlinePackage = OfflinePackageUtils.getOfflinePackage("", "");
            if (offlinePackage != null) {
                String str = offlinePackage.dir;
                Intrinsics.checkNotNullExpressionValue(str, "packageDir");
                SdkPackageInfo sdkPackageInfo = NetworkUtils.readOfflineConfig(str);
                if (sdkPackageInfo != null) {
                    File[] listFiles = new File(str + File.separator + sdkPackageInfo.dirName).listFiles();
                    if (listFiles != null) {
                        for (File file2 : listFiles) {
                            Intrinsics.checkNotNullExpressionValue(file2, "file");
                            String name = file2.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "file.name");
                            if (StringsKt.contains(name, "", false)) {
                                String absolutePath = file2.getAbsolutePath();
                                AtomicBoolean atomicBoolean = LogGate.enabled;
                                MDLog.i("", "getSdkLocalPath=" + absolutePath);
                                return absolutePath;
                            }
                        }
                    }
                }
            }
            return null;
        } catch (IOException e) {
            AtomicBoolean atomicBoolean2 = LogGate.enabled;
            MDLog.e("", e.toString());
            return null;
        }
    }

    public static String addQueryParameter(String originUrl, String queryName, String value) {
        if (TextUtils.isEmpty(originUrl)) {
            return "";
        }
        Uri queryUri = Uri.parse(originUrl);
        // Uri reports a missing port as -1, so the port suffix is only added for an explicit port.
        String str = queryUri.getPort() == -1 ? "" : ":" + queryUri.getPort();
        Uri.Builder queryBuilder = new Uri.Builder();
        queryBuilder.scheme(queryUri.getScheme()).authority(queryUri.getHost() + str).path(queryUri.getPath());
        boolean hasQueryName = false;
        for (String str2 : queryUri.getQueryParameterNames()) {
            if (TextUtils.equals(str2, queryName)) {
                hasQueryName = true;
            }
            String str3;
            try {
                List<String> queryParameters = queryUri.getQueryParameters(str2);
                if (queryParameters.size() > 0) {
                    str3 = queryParameters.get(0);
                } else {
                    str3 = queryUri.getQueryParameter(str2);
                }
            } catch (Exception e) {
                MDLog.e("", e.getMessage());
                str3 = "";
            }
            queryBuilder.appendQueryParameter(str2, str3);
        }
        if (!hasQueryName) {
            queryBuilder.appendQueryParameter(queryName, value);
        }
        // The fragment is copied in its encoded form, so it is not encoded a second time.
        String encodedFragment = queryUri.getEncodedFragment();
        if (!TextUtils.isEmpty(encodedFragment)) {
            queryBuilder.encodedFragment(encodedFragment);
        }
        return queryBuilder.build().toString();
    }

    /**
     * Passes the host and the path, with a leading slash ensured, to the join. The query and
     * fragment play no part in the key.
     */
    public static String toCacheKey(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String path = uri.getPath();
        return strings.StringUtils.join(host, !path.startsWith("/") ? "/".concat(path) : path);
    }

    /**
     * The url part of a page's id (page.PageFieldSupplier): host and path for web and native pages, so that query
     * and fragment do not make new pages; other pages, and urls without a host, keep the url.
     */
    public static String resolveChannelId(String url, app.net3.NetworkUtils pageType) {
        boolean webOrNative = pageType instanceof page.PageTypeH5 || pageType instanceof page.PageTypeNative;
        return webOrNative && Uri.parse(url).getHost() != null ? toCacheKey(url) : url;
    }

    public static boolean isAppInForeground() {
        Context context = application;
        if (context != null) {
            try {
                // Importance 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. A null list or
                // any exception makes the result false.
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses();
                if (runningAppProcesses == null) {
                    return false;
                }
                int myPid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                    if (runningAppProcessInfo.importance == 100 && runningAppProcessInfo.pid == myPid) {
                        return true;
                    }
                }
            } catch (Exception e) {
                // treated as not in foreground
            }
        }
        return false;
    }

    public static String toLocalScheme(String str) {
        if (str == null || !str.startsWith("/")) {
            return str;
        }
        File rootDir = MwcFactory.getRootDir();
        if (rootDir != null) {
            File parentFile = rootDir.getParentFile();
            if (parentFile != null) {
                String parent = parentFile.getParent();
                if (!TextUtils.isEmpty(parent) && str.startsWith(parent)) {
                    return strings.StringUtils.concat("local://", str.replace(parent, "").substring(1));
                }
            }
        }
        return str;
    }

    /**
     * Returns null unless the entry has a bid and the URL carries one. The URL's bid selects a
     * package directory: the entry's default file when it matches the entry's bid, and otherwise
     * the entry's per-bid map. A directory is only cached when one is found. The index file is
     * looked for in that directory, then in packagesDir/bid.
     */
    public static File resolveCachedFile(String url, CacheEntry entry) {
        Regex regex = OfflineUtils.versionPattern;
        if (entry != null) {
            String bid = (String) entry.bid;
            if (!TextUtils.isEmpty(bid)) {
                Uri uri = Uri.parse(url);
                String targetBid = getBidParam(url);
                if (!TextUtils.isEmpty(targetBid)) {
                    File bidDir;
                    if (TextUtils.equals(targetBid, bid)) {
                        bidDir = (File) entry.defaultFile;
                        if (bidDir == null) {
                            bidDir = OfflineUtils.findLatestVersionDir(targetBid, url);
                            if (bidDir != null) {
                                entry.defaultFile = bidDir;
                            }
                        }
                    } else {
                        LinkedHashMap fileMap = (LinkedHashMap) entry.fileMap;
                        bidDir = (File) fileMap.get(targetBid);
                        if (bidDir == null) {
                            bidDir = OfflineUtils.findLatestVersionDir(targetBid, url);
                            if (bidDir != null) {
                                fileMap.put(targetBid, bidDir);
                            }
                        }
                    }
                    File file = OfflineUtils.findIndexFile(bidDir, uri);
                    if (file == null) {
                        File packagesDir = MwcFactory.getPackagesDir();
                        // The unversioned packages/bid directory is only used when the isWithin
                        // check on it passes; otherwise null is passed and nothing is found there.
                        file = OfflineUtils.findIndexFile(targetBid != null && OfflineUtils.isWithin(packagesDir, new File(packagesDir, targetBid)) ? new File(packagesDir, targetBid) : null, uri);
                    }
                    if (file != null) {
                        String path = uri.getPath();
                        // remember the last used versioned package for html pages
                        if (path != null && StringsKt.endsWith(path, ".html", false) && bidDir != null) {
                            String name = bidDir.getName();
                            // Only numeric directory names, which are version directories, are
                            // saved under the MultipleMKLastUsed key for that bid.
                            if (name != null && TextUtils.isDigitsOnly(name)) {
                                String key = strings.StringUtils.concat("MultipleMKLastUsed", targetBid);
                                KvStore.save(bidDir.getName().toString(), key);
                            }
                        }
                        return file;
                    }
                }
            }
        }
        return null;
    }

    public abstract WebViewUtils register(String key, Function1 callback);

    public abstract Object getValue();

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original exception is thrown unchanged, while the compiler
        // infers T as RuntimeException at the call site. The RuntimeException return type lets
        // callers write "throw sneakyThrow(e)" so that the compiler sees the branch end.
        throw (T) thrown;
    }
}
