/*
 * Static helpers covering several areas: three-element error descriptions for a bridge channel,
 * ASCII case utilities, SharedPreferences string access that swallows failures, SIM subscription
 * details as JSON, one-time HTTP-DNS setup, offline resource error reports, and
 * MoNotify/SdkMoNotify conversion. getSimInfoJson calls subscriptionToJson, which calls
 * getDeviceIdForSlot, and their JSON writes go through putJsonSafely. Shared state is the
 * debugLogging switch and the initialized flag guarding initDns. Instances carry only the abstract
 * applyFlag hook and an empty onFlagChanged.
 */
package app.platform;

import mk.webview.BridgeError;

import app.push.dispatch.LogBuilder;

import app.offline.ResourceRequest;

import app.download.AppContext2;

import app.device.DeviceGlobals;

import app.diagnostics.util.ChannelEvent;

import app.config.Constants;

import app.report.ReportConfig;

import app.notify.SdkMoNotify;

import fep.FeatureFlags;

import push.helper.DnsHandler;

import kotlin.Pair;

import kotlin.text.Charsets;

import androidx.core.content.ContextCompat;

import A.StringUtils;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import ic.PushMessageHelper;

import o7.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.galravan.photon.push.notification.MoNotify;
import com.talvetra.mmdns.DNSManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SupportUtils {
    /**
     * While false, logDebug prints nothing.
     */
    public static boolean debugLogging = false;
    /**
     * Set only after both DNS init and openDNS succeed, so a failed attempt leaves it false and
     * the next initDns call retries.
     */
    public static volatile boolean initialized = false;

    /**
     * Code "channel-error", a message assembled by StringUtils.w from the channel name between two
     * fixed fragments, and empty details.
     */
    public static final BridgeError channelError(String str) {
        return new BridgeError("channel-error", StringUtils.w("Unable to establish connection on channel: '", str, "'."), "");
    }

    /**
     * Returns simple class name, toString, then cause and stack trace text; a null cause is
     * printed as "null".
     */
    public static final List describeThrowable(Throwable th) {
        String[] strArr = new String[3];
        strArr[0] = th.getClass().getSimpleName();
        strArr[1] = th.toString();
        strArr[2] = "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th);
        return CollectionsKt.listOf(strArr);
    }

    /**
     * Same three-element shape and order as describeThrowable.
     */
    public static final List describeThrowableFallback(Throwable th) {
        String[] strArr = new String[3];
        strArr[0] = th.getClass().getSimpleName();
        strArr[1] = th.toString();
        strArr[2] = "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th);
        return CollectionsKt.listOf(strArr);
    }

    /**
     * A BridgeError keeps its own code, message and details. Any other throwable gets class name,
     * toString and trace; for example, IllegalStateException("x") gives "IllegalStateException",
     * "java.lang.IllegalStateException: x", "Cause: null, Stacktrace: ...".
     */
    public static final List describeException(Throwable throwable) {
        if (throwable instanceof BridgeError) {
            return CollectionsKt.listOf(((BridgeError) throwable).getCode(), ((BridgeError) throwable).getMessage(), ((BridgeError) throwable).getDetails());
        }
        String[] strArr = new String[3];
        strArr[0] = throwable.getClass().getSimpleName();
        strArr[1] = throwable.toString();
        strArr[2] = "Cause: " + throwable.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwable);
        return CollectionsKt.listOf(strArr);
    }

    /**
     * Encodes as UTF-8 before wrapping, so "é" becomes the two bytes C3 A9; a null receiver fails
     * the Kotlin not-null check.
     */
    public static okio.ByteString wrapString(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Charset charset = Charsets.UTF_8;
        byte[] bytes = str.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        okio.ByteString byteString = okio.ByteString.of(bytes);
        return byteString;
    }

    /**
     * str.length() runs before the identity check, so a null first argument throws. After equal
     * lengths, differing chars at a position match only when both fold to the same letter a to z.
     */
    public static boolean equalsIgnoreAsciiCase(String str, String str2) {
        int length = str.length();
        if (str == str2) {
            return true;
        }
        if (length != str2.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            char charAt2 = str2.charAt(i);
            if (charAt != charAt2) {
                // OR with 0x20 maps 'A'..'Z' onto 'a'..'z', and subtracting 'a' puts letters at
                // 0..25 while anything else wraps to a large char, so c >= 26 rejects non-letters.
                // Example: 'Q'|' ' is 'q', minus 'a' is 16, equal to the value for 'q'.
                char c = (char) ((charAt | ' ') - 'a');
                if (c >= 26 || c != (char) ((charAt2 | ' ') - 'a')) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns "" on API 29 and later, when the telephony service is absent, or when reflective
     * lookup or invocation fails or yields null. Otherwise it looks up a one-int-parameter method
     * on a class named by a decoded string and invokes it on the TelephonyManager with the slot
     * index.
     */
    public static String getDeviceIdForSlot(int i) {
        String str;
        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        }
        TelephonyManager telephonyManager = (TelephonyManager) ReportConfig.appContext.getSystemService(StringDecoder.d(new byte[]{}));
        if (telephonyManager == null) {
            return "";
        }
        try {
            Method method = Class.forName(StringDecoder.d(new byte[]{})).getMethod(StringDecoder.d(new byte[]{}), Integer.TYPE);
            str = method != null ? (String) method.invoke(telephonyManager, Integer.valueOf(i)) : "";
        } catch (Exception unused) {
            str = "";
        }
        return str != null ? str : "";
    }

    /**
     * Writes the active subscription count first, or -1 when the permission check fails or
     * counting throws, and returns at once if the count is zero or less. Otherwise it adds one
     * object per subscription, or an error entry when the list is empty, the service is missing or
     * listing throws. It then adds the array, which may be empty.
     */
    public static JSONObject getSimInfoJson(Context context) {
        JSONObject jSONObject = new JSONObject();
        int d = ContextCompat.checkSelfPermission(context, StringDecoder.d(new byte[]{}));
        int i = -1;
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (d == 0) {
            try {
                SubscriptionManager from = SubscriptionManager.from(context);
                if (from != null) {
                    i = from.getActiveSubscriptionInfoCount();
                }
            } catch (Exception unused) {
            }
        }
        putJsonSafely(StringDecoder.d(new byte[]{}), Integer.valueOf(i), jSONObject);
        if (i <= 0) {
            return jSONObject;
        }
        JSONArray jSONArray = new JSONArray();
        SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(StringDecoder.d(new byte[]{}));
        if (subscriptionManager != null) {
            try {
                List activeSubscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                if (activeSubscriptionInfoList != null && !activeSubscriptionInfoList.isEmpty()) {
                    Iterator it = activeSubscriptionInfoList.iterator();
                    while (it.hasNext()) {
                        jSONArray.put(subscriptionToJson((SubscriptionInfo) it.next()));
                    }
                } else {
                    putJsonSafely(StringDecoder.d(new byte[]{}), StringDecoder.d(new byte[]{}), jSONObject);
                }
            } catch (Exception e) {
                putJsonSafely(StringDecoder.d(new byte[]{}), StringDecoder.d(new byte[]{}) + e.getMessage(), jSONObject);
            }
        } else {
            putJsonSafely(StringDecoder.d(new byte[]{}), StringDecoder.d(new byte[]{}), jSONObject);
        }
        putJsonSafely(StringDecoder.d(new byte[]{}), jSONArray, jSONObject);
        return jSONObject;
    }

    /**
     * Returns the stored string, or null when the key is absent or any failure occurs, such as the
     * context not being set.
     */
    public static String readPreference(String str, String str2) {
        try {
            return DeviceGlobals.context.getSharedPreferences(str, 0).getString(str2, null);
        } catch (Exception unused) {
            int i = Constants.MAX_RETRY_COUNT;
            return null;
        }
    }

    /**
     * If a SubscriptionInfo getter throws, no field has been written yet, so the object holds only
     * the error entry with the exception message. With org.json, putting a null value such as a
     * missing number removes the key instead of storing null.
     */
    public static JSONObject subscriptionToJson(SubscriptionInfo subscriptionInfo) {
        JSONObject jSONObject = new JSONObject();
        try {
            int simSlotIndex = subscriptionInfo.getSimSlotIndex();
            String deviceIdForSlot = getDeviceIdForSlot(simSlotIndex);
            String countryIso = subscriptionInfo.getCountryIso();
            String iccId = subscriptionInfo.getIccId();
            String number = subscriptionInfo.getNumber();
            putJsonSafely(StringDecoder.d(new byte[]{}), Integer.valueOf(simSlotIndex), jSONObject);
            putJsonSafely(StringDecoder.d(new byte[]{}), deviceIdForSlot, jSONObject);
            putJsonSafely(StringDecoder.d(new byte[]{}), countryIso, jSONObject);
            putJsonSafely(StringDecoder.d(new byte[]{}), iccId, jSONObject);
            putJsonSafely(StringDecoder.d(new byte[]{}), number, jSONObject);
            return jSONObject;
        } catch (Exception e) {
            putJsonSafely(StringDecoder.d(new byte[]{}), StringDecoder.d(new byte[]{}) + e.getMessage(), jSONObject);
            return jSONObject;
        }
    }

    /**
     * The tag is "OperatorLogin-" plus the given suffix, logged at info level.
     */
    public static void logDebug(String str, String str2) {
        if (debugLogging) {
            Log.i("OperatorLogin-".concat(str), str2);
        }
    }

    /**
     * Synchronizing together with the flag check ensures concurrent callers initialize at most
     * once, and any exception leaves the flag false for a retry. DNS is opened on the instance
     * keyed by AppGlobals.keySecondary.
     */
    public static synchronized void initDns(Context context) {
        if (initialized) {
            return;
        }
        try {
            DNSManager.init(context, new DnsHandler(), StringDecoder.c(new byte[]{}));
            DNSManager.getInstance(AppGlobals.keySecondary).openDNS(true);
            initialized = true;
        } catch (Exception unused) {
        }
    }

    /**
     * Runs only while the feature flag is enabled. It fills a "momo-web" log entry with the
     * request's bid, code "ERR_6.3", the channel category, the request's debug string and the
     * throwable's message, each null replaced by "", then emits it. Any throwable during reporting
     * is caught into a Result failure that is dropped, so callers never see it.
     */
    public static void reportError(ResourceRequest resourceRequest, Throwable th) {
        try {
            if (FeatureFlags.isEnabled()) {
                LogBuilder i = android.support.v4.media.LogFactory.create("momo-web");
                String str = resourceRequest.bid;
                if (str == null) {
                    str = "";
                }
                i.d = str;
                i.e = "ERR_6.3";
                i.c(ChannelEvent.ofCategory(AppContext2.channel));
                String debugString = resourceRequest.toDebugString();
                if (debugString == null) {
                    debugString = "";
                }
                i.c(ChannelEvent.ofAction(debugString));
                String message = th != null ? th.getMessage() : null;
                i.c(ChannelEvent.ofErrorMsg(message != null ? message : ""));
                i.e();
            }
        } catch (Throwable th2) {
            ResultKt.createFailure(th2);
        }
    }

    /**
     * org.json throws JSONException for a null name or a non-finite number; it is ignored and the
     * object is left unchanged.
     */
    public static void putJsonSafely(String str, Object obj, JSONObject jSONObject) {
        try {
            jSONObject.put(str, obj);
        } catch (JSONException unused) {
        }
    }

    /**
     * commit writes synchronously, and any failure, including a context that was never set, is
     * swallowed.
     */
    public static void writePreference(String str, String str2, String str3) {
        try {
            SharedPreferences.Editor edit = DeviceGlobals.context.getSharedPreferences(str, 0).edit();
            edit.putString(str2, str3);
            edit.commit();
        } catch (Exception unused) {
            int i = Constants.MAX_RETRY_COUNT;
        }
    }

    /**
     * Always throws, wrapping the reflective failure with the class in the message; it never
     * returns normally.
     */
    public static void throwModuleError(Class cls, ReflectiveOperationException reflectiveOperationException) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + cls, reflectiveOperationException);
    }

    /**
     * Copies each field into a new SdkMoNotify, boxing the long fields. Data entries become
     * (key.toString(), value) pairs passed to PushMessageHelper.M, so a null key throws
     * NullPointerException. A null map stays null.
     */
    public static final SdkMoNotify convertNotify(MoNotify moNotify) {
        String str = moNotify.id;
        String str2 = moNotify.toPkg;
        String str3 = moNotify.type;
        String str4 = moNotify.title;
        String str5 = moNotify.desc;
        String str6 = moNotify.action;
        long j = moNotify.actionType;
        String str7 = moNotify.icon;
        long j2 = moNotify.sound;
        String str8 = moNotify.soundType;
        long j3 = moNotify.backgroundShow;
        long j4 = moNotify.vibrate;
        long j5 = moNotify.light;
        Map data = moNotify.data;
        Map dataMap;
        if (data != null) {
            ArrayList pairs = new ArrayList(data.size());
            for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
                pairs.add(new Pair(entry.getKey().toString(), entry.getValue()));
            }
            dataMap = PushMessageHelper.M(pairs);
        } else {
            dataMap = null;
        }
        return new SdkMoNotify(str, str2, str3, str4, str5, str6, Long.valueOf(j), str7, Long.valueOf(j2), str8, Long.valueOf(j3), Long.valueOf(j4), Long.valueOf(j5), moNotify.time, moNotify.showTime, moNotify.showExpire, moNotify.popNotify, moNotify.autoCancel, moNotify.channelId, Long.valueOf(moNotify.logType), Long.valueOf(moNotify.multi), dataMap);
    }

    /**
     * Scans until the first 'A'..'Z' and returns the same instance if there is none. Otherwise it
     * copies once and flips bit 0x20 on every uppercase ASCII char from there, so "abC1D" becomes
     * "abc1d"; non-ASCII letters are untouched.
     */
    public static String toLowerAscii(String str) {
        int length = str.length();
        int i = 0;
        while (i < length) {
            char charAt = str.charAt(i);
            if (charAt < 'A' || charAt > 'Z') {
                i++;
            } else {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'A' && c <= 'Z') {
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    // Copies every field of the argument onto a new MoNotify.
    public static final MoNotify toMoNotify(SdkMoNotify sdkMoNotify) {
        MoNotify moNotify = new MoNotify();
        moNotify.id = sdkMoNotify.id;
        moNotify.toPkg = sdkMoNotify.toPkg;
        moNotify.type = sdkMoNotify.type;
        moNotify.title = sdkMoNotify.title;
        moNotify.desc = sdkMoNotify.desc;
        moNotify.action = sdkMoNotify.action;
        moNotify.actionType = sdkMoNotify.actionType;
        moNotify.icon = sdkMoNotify.icon;
        moNotify.sound = sdkMoNotify.sound;
        moNotify.soundType = sdkMoNotify.soundType;
        moNotify.backgroundShow = sdkMoNotify.backgroundShow;
        moNotify.vibrate = sdkMoNotify.vibrate;
        moNotify.light = sdkMoNotify.light;
        moNotify.time = sdkMoNotify.time;
        moNotify.showTime = sdkMoNotify.showTime;
        moNotify.showExpire = sdkMoNotify.showExpire;
        moNotify.popNotify = sdkMoNotify.popNotify;
        moNotify.autoCancel = sdkMoNotify.autoCancel;
        moNotify.channelId = sdkMoNotify.channelId;
        moNotify.logType = sdkMoNotify.logType;
        moNotify.multi = sdkMoNotify.multi;
        // The data map is assigned by reference, so both objects share it, and its keys are not
        // stringified as in convertNotify.
        moNotify.data = sdkMoNotify.data;
        return moNotify;
    }

    /**
     * Mirror of toLowerAscii for 'a'..'z'; for example, "aB-c" becomes "AB-C" and an all-uppercase
     * input is returned unchanged.
     */
    public static String toUpperAscii(String str) {
        int length = str.length();
        int i = 0;
        while (i < length) {
            char charAt = str.charAt(i);
            if (charAt < 'a' || charAt > 'z') {
                i++;
            } else {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'a' && c <= 'z') {
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * Unlike describeThrowable, toString comes first and the simple class name second.
     */
    public static ArrayList summarizeThrowable(Throwable th) {
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(th.toString());
        arrayList.add(th.getClass().getSimpleName());
        arrayList.add("Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th));
        return arrayList;
    }

    /**
     * Empty default hook; applyFlag is the one subclasses must implement.
     */
    public void onFlagChanged(boolean z) {
    }

    public abstract void applyFlag(boolean z);
}
