/*
 * Turns a wake-up signal into a status report: a HashMap built in the constructor maps each
 * WakeupType to a WakeupHandler, and that handler's int type picks a branch in handleWakeup. Each
 * branch takes a Base64 payload, either from the "awake_info" intent extra or from the last path
 * segment of a raw string, and turns it into text through StringUtils.fromBytes. The result goes
 * to ErrorReporter with code 1007 when text was recovered and 1008 when input was missing or could
 * not be decoded. One instance is shared through getInstance, which creates it lazily.
 */
package app.mk.bootstrap;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class WakeupDispatcher {
    /**
     * Volatile so that a thread reading a non-null value in getInstance's unlocked check sees a
     * fully constructed object.
     */
    public static volatile WakeupDispatcher instance;
    public int position;
    public Object slots;
    public Object indexes;
    public Object session;
    /**
     * Holds the HashMap from WakeupType to WakeupHandler; it is declared as Object, so each read
     * needs a cast.
     */
    public Object handlers;

    /**
     * handlerId must be one of the four keys put in the constructor; any other key gets null from
     * the map, and reading its type throws NullPointerException.
     */
    public final void handleWakeup(WakeupType handlerId, Context context, Intent intent, String raw) {
        WakeupHandler localHandler = (WakeupHandler) ((HashMap) handlers).get(handlerId);
        // Types come from the constructor: 0 is ACTIVITY, 1 is PROVIDER, 2 is SERVICE_ACTION, and
        // 3 (SERVICE_COMPONENT) has no case, so it runs the default branch.
        switch (localHandler.type) {
            case 0:
                // Needs an Activity context and a non-null intent; otherwise the failure is
                // reported with the context as passed, which may be null.
                if (context != null && context instanceof Activity && intent != null) {
                    Activity activity = (Activity) context;
                    String awakeInfo = intent.getStringExtra("awake_info");
                    if (!TextUtils.isEmpty(awakeInfo)) {
                        byte[] data;
                        try {
                            // Flag 2 is Base64.NO_WRAP; malformed input throws
                            // IllegalArgumentException, which is turned into null so it is
                            // reported as code 1008 and does not propagate.
                            data = Base64.decode(awakeInfo, 2);
                        } catch (IllegalArgumentException e) {
                            data = null;
                        }
                        // Decoded bytes that give empty text count as a failure, the same as bytes
                        // that could not be decoded.
                        String text = data == null ? null : StringUtils.fromBytes(data);
                        if (!TextUtils.isEmpty(text)) {
                            // On success the decoded text takes the place where failure reports
                            // put the channel name "activity".
                            ErrorReporter.report(activity.getApplicationContext(),
                                    text, 1007, "play with activity successfully");
                        } else {
                            ErrorReporter.report(activity.getApplicationContext(), "activity",
                                    1008, "B get incorrect message");
                        }
                    } else {
                        ErrorReporter.report(activity.getApplicationContext(), "activity",
                                1008, "B get incorrect message");
                    }
                } else {
                    ErrorReporter.report(context, "activity", 1008, "B receive incorrect message");
                }
                break;
            case 1:
                try {
                    // The provider branch reads its payload from raw, not from the intent; each
                    // failure reports and returns at once.
                    if (TextUtils.isEmpty(raw) || context == null) {
                        ErrorReporter.report(context, "provider", 1008, "B get a incorrect message");
                        return;
                    }
                    // String.split drops trailing empty strings: "a/b/x%3D" gives last part
                    // "x%3D", "a/b/" gives "b", and "/" gives an empty array, which ends at the
                    // report after this block.
                    String[] parts = raw.split("/");
                    if (parts.length > 0 && !TextUtils.isEmpty(parts[parts.length - 1])) {
                        String part = parts[parts.length - 1];
                        if (TextUtils.isEmpty(part)) {
                            ErrorReporter.report(context, "provider", 1008, "B get a incorrect message");
                            return;
                        }
                        // The segment is percent-decoded first, so "x%3D" becomes "x=" before
                        // Base64 decoding.
                        String value = Uri.decode(part);
                        if (TextUtils.isEmpty(value)) {
                            ErrorReporter.report(context, "provider", 1008, "B get a incorrect message");
                            return;
                        }
                        // This decode has no local catch; an IllegalArgumentException here reaches
                        // the catch below and is reported with its message.
                        byte[] data = Base64.decode(value, 2);
                        String text = StringUtils.fromBytes(data);
                        if (!TextUtils.isEmpty(text)) {
                            ErrorReporter.report(context, text, 1007, "play with provider successfully");
                        } else {
                            ErrorReporter.report(context, "provider", 1008, "B get a incorrect message");
                        }
                        return;
                    }
                    ErrorReporter.report(context, "provider", 1008, "B get a incorrect message");
                    return;
                } catch (Exception e) {
                    // Any exception in this branch becomes a 1008 report with the exception
                    // message appended.
                    ErrorReporter.report(context, "provider", 1008, "B meet a exception" + e.getMessage());
                    return;
                }
            case 2:
                // Same steps as the activity branch, but this one needs a Service context.
                if (context != null && context instanceof Service) {
                    Service service = (Service) context;
                    String awakeInfo = intent.getStringExtra("awake_info");
                    if (!TextUtils.isEmpty(awakeInfo)) {
                        byte[] data;
                        try {
                            data = Base64.decode(awakeInfo, 2);
                        } catch (IllegalArgumentException e) {
                            data = null;
                        }
                        String text = data == null ? null : StringUtils.fromBytes(data);
                        if (!TextUtils.isEmpty(text)) {
                            ErrorReporter.report(service.getApplicationContext(),
                                    text, 1007, "play with service successfully");
                        } else {
                            ErrorReporter.report(service.getApplicationContext(), "service",
                                    1008, "B get a incorrect message");
                        }
                    } else {
                        ErrorReporter.report(service.getApplicationContext(), "service",
                                1008, "B get a incorrect message");
                    }
                } else {
                    ErrorReporter.report(context, "service", 1008, "A receive incorrect message");
                }
                break;
            default:
                // Reports only for a Service context whose intent action matches the wake-up
                // action string; in any other case nothing is reported.
                if (context != null && context instanceof Service) {
                    Service service = (Service) context;
                    if ("com.xiaomi.mipush.sdk.WAKEUP".equals(intent.getAction())) {
                        String srcPackage = intent.getStringExtra("waker_pkgname");
                        String awakeInfo = intent.getStringExtra("awake_info");
                        // With no waker package name, the code reports success as an old-version
                        // message without reading the payload.
                        if (TextUtils.isEmpty(srcPackage)) {
                            ErrorReporter.report(service.getApplicationContext(), "service", 1007,
                                    "old version message");
                        } else if (!TextUtils.isEmpty(awakeInfo)) {
                            byte[] data;
                            try {
                                data = Base64.decode(awakeInfo, 2);
                            } catch (IllegalArgumentException e) {
                                data = null;
                            }
                            String text = StringUtils.fromBytes(data);
                            if (!TextUtils.isEmpty(text)) {
                                ErrorReporter.report(service.getApplicationContext(), text, 1007,
                                        "old version message ");
                            } else {
                                ErrorReporter.report(service.getApplicationContext(), "service", 1008,
                                        "B get a incorrect message");
                            }
                        } else {
                            // A package name with no payload still reports 1007, passing the
                            // package name in place of decoded text.
                            ErrorReporter.report(service.getApplicationContext(), srcPackage, 1007,
                                    "play with service ");
                        }
                    }
                }
        }
    }

    /**
     * The context argument is not used; the map gets all four handler types.
     */
    public WakeupDispatcher(Context context) {
        HashMap map = new HashMap();
        this.handlers = map;
        map.put(WakeupType.SERVICE_ACTION, new WakeupHandler(2));
        map.put(WakeupType.SERVICE_COMPONENT, new WakeupHandler(3));
        map.put(WakeupType.ACTIVITY, new WakeupHandler(0));
        map.put(WakeupType.PROVIDER, new WakeupHandler(1));
    }

    /**
     * Double-checked locking: the outer check skips the lock once an instance exists, and the
     * inner check stops two threads that both passed the outer check from each creating one. Only
     * the first caller's context reaches the constructor.
     */
    public static WakeupDispatcher getInstance(Context context) {
        if (instance == null) {
            synchronized (WakeupDispatcher.class) {
                if (instance == null) {
                    instance = new WakeupDispatcher(context);
                }
            }
        }
        return instance;
    }


    /**
     * Leaves handlers null, so handleWakeup works only on instances built with the Context
     * constructor.
     */
    public WakeupDispatcher() {
    }

}
