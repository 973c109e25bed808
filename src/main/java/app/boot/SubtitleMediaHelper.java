/*
 * Answers Flutter method calls according to a mode fixed at construction, builds a device-info
 * JSON object, and looks up usage records in a shared SQLite database. Database access goes
 * through a reference count kept in DatabaseHolder. openDatabase opens the database for the first
 * user and closeDatabase closes it after the last release, so every open must be matched by
 * exactly one close, as queryUsage does in its finally block. joinStrings is a standalone comma
 * joiner, and the permission callbacks only check their arguments for null.
 */
package app.boot;

import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;

import app.analytics.Sdk;
import app.cache5.DatabaseHolder;
import app.offline.UsageRecord;
import app.permission.PermissionListener;
import app.text.FileUtils;
import app.text.NetworkInfo;
import app.text.StringUtils;
import app.web2.WebViewUtils;
import app.common.CommonUtils;

import com.galravan.mdlog.MDLog;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class SubtitleMediaHelper implements io.flutter.plugin.common.MethodChannel.MethodCallHandler, PermissionListener {
    public static final int MODE_DEFAULT = 0;
    /**
     * Set at construction and never changed; onMethodCall switches on it.
     */
    public final int mode;

    public SubtitleMediaHelper(int i) {
        this.mode = i;
    }

    /**
     * Counts the mk_usage rows whose _id equals str, with the id bound as a query argument; the
     * caller owns the database, which is neither opened nor closed here.
     */
    public static boolean isUsageRecorded(String str, SQLiteDatabase sQLiteDatabase) {
        Cursor rawQuery = sQLiteDatabase.rawQuery("select count(_id) from mk_usage  WHERE _id=?", new String[]{str});
        int i = 0;
        if (rawQuery.moveToFirst()) {
            i = rawQuery.getInt(0);
        }
        rawQuery.close();
        // Only a count of exactly one gives true; a count of zero, or a cursor with no first row
        // that leaves i at 0, gives false.
        return i == 1;
    }

    // Releases one reference; the shared database is closed when the last user is gone.
    public static void closeDatabase() {
        DatabaseHolder holder;
        synchronized (DatabaseHolder.class) {
            holder = DatabaseHolder.instance;
        }
        // The decrement and the close run under the holder's lock, which openDatabase also takes,
        // so no concurrent open can pick up a database while it is being closed.
        synchronized (holder) {
            if (((AtomicInteger) holder.openCount).decrementAndGet() == 0) {
                SQLiteClosable database = (SQLiteDatabase) holder.database;
                if (database != null) {
                    database.close();
                }
            }
        }
    }

    // Joins the non-null entries with commas.
    public static String joinStrings(String[] strArr) {
        int mode = StringUtils.mode;
        // A null array gives null and an empty array gives the empty string, before any buffer is
        // made.
        if (strArr == null) {
            return null;
        }
        int length = strArr.length;
        if (length <= 0) {
            return "";
        }
        String first = strArr[0];
        // The buffer size is estimated from the first entry: for {"abc","d","ef"} it is (3+1)*3 =
        // 12, and a null first entry assumes length 16.
        int size = first == null ? 16 : first.toString().length();
        StringBuilder sb = new StringBuilder((size + 1) * length);
        boolean appended = false;
        for (int i2 = 0; i2 < length; i2++) {
            if (strArr[i2] != null) {
                // Null entries are skipped, and every non-null entry after the first one written gets a comma:
                // {"a",null,"b"} gives "a,b", and {null,"b"} gives "b".
                if (appended) {
                    sb.append(",");
                }
                appended = true;
                sb.append("");
                sb.append((Object) strArr[i2]);
                sb.append("");
            }
        }
        return sb.toString();
    }

    // Takes one reference; the shared database is opened by the first user.
    public static SQLiteDatabase openDatabase() {
        DatabaseHolder holder;
        synchronized (DatabaseHolder.class) {
            holder = DatabaseHolder.instance;
        }
        SQLiteDatabase database;
        synchronized (holder) {
            // Example: the count going 0→1 opens a writable database and 1→2 reuses it; two
            // closeDatabase calls then take it 2→1 and 1→0, and only the second closes it.
            if (((AtomicInteger) holder.openCount).incrementAndGet() == 1) {
                holder.database = DatabaseHolder.openHelper.getWritableDatabase();
            }
            database = (SQLiteDatabase) holder.database;
        }
        return database;
    }

    @Override
    public void onNeedPermissions(ArrayList arrayList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "needPermissions");
    }

    @Override
    public void onPermissionsResult(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "deniedPermissions");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList2, "grantedPermissions");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList3, "needPermissions");
    }

    /**
     * Builds the device payload in two stages. If the first stage throws JSONException, it starts
     * over with an empty object, and the second stage still adds the channel, user id, zero
     * coordinates and version codes. A failure in the second stage is swallowed, and the object is
     * returned with whatever keys it already had.
     */
    public JSONObject buildDeviceInfo() {
        JSONObject jSONObject;
        try {
            jSONObject = new JSONObject();
            jSONObject.put("appID", Sdk.appId);
            jSONObject.put("secret", Sdk.packageId);
            jSONObject.put("net", NetworkInfo.getNetworkType());
            String str = "";
            try {
                // Carrier stays the empty string when the telephony service is missing or the
                // lookup throws; the error is logged and the rest of the payload still builds.
                TelephonyManager telephonyManager = (TelephonyManager) WebViewUtils.application.getSystemService("phone");
                if (telephonyManager != null) {
                    str = telephonyManager.getSimOperator();
                }
            } catch (Throwable th) {
                MDLog.printErrStackTrace("BaseDeviceUtils", th);
            }
            jSONObject.put("carrier", str);
            jSONObject.put("os", "Android");
            jSONObject.put("rom", FileUtils.getRom());
            jSONObject.put("brand", FileUtils.getBrand());
            jSONObject.put("mobile_type", FileUtils.getModel());
        } catch (JSONException e) {
            boolean z = Sdk.initialized;
            jSONObject = new JSONObject();
        }
        try {
            jSONObject.put("channel", "1");
            jSONObject.put("userid", getUserId());
            // Coordinates are always sent as 0.0.
            jSONObject.put("lat", 0.0d);
            jSONObject.put("lng", 0.0d);
            // i_v and o_v both carry the same app version code.
            jSONObject.put("i_v", CommonUtils.getAppVersionCode());
            jSONObject.put("o_v", CommonUtils.getAppVersionCode());
        } catch (Exception e2) {
            boolean z2 = Sdk.initialized;
        }
        return jSONObject;
    }

    /**
     * Returns a fixed id; buildDeviceInfo and getFrom both report it.
     */
    public String getUserId() {
        return "100000001";
    }

    /** The log SDK's version key; VersionKeyProvider gives the version that Dart handed in. */
    public String getKey() {
        return "1";
    }

    /** The "fr" value of the client-log upload URL: the user the logs come from. */
    public String getFrom() {
        return getUserId();
    }

    /**
     * Returns the record for the given id, or null when the database cannot be opened or any step
     * throws. The method is synchronized on this instance. Its finally block always releases the
     * reference openDatabase took, even when that call returned null, which keeps the count
     * balanced.
     */
    public synchronized UsageRecord queryUsage(String mountOwnerId) {
        try {
            SQLiteDatabase openDatabase = openDatabase();
            if (openDatabase == null) {
                return null;
            }
            Cursor query = openDatabase.query("mk_usage", null, "_id=?", new String[]{mountOwnerId}, null, null, null);
            UsageRecord record = UsageRecord.fromCursor(query);
            // The cursor is closed only after UsageRecord.fromCursor has read it.
            query.close();
            return record;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeDatabase();
        }
    }

    @Override
    public void onMethodCall(io.flutter.plugin.common.MethodCall methodCall, io.flutter.plugin.common.MethodChannel.Result result) {
        switch (mode) {
            case 1:
                try {
                    // In mode 1 the native sqlite3 library is loaded; success replies with null,
                    // and any Throwable is reported as an error whose code is the Throwable's
                    // text.
                    System.loadLibrary("sqlite3");
                    result.success(null);
                } catch (Throwable th) {
                    String str = th.toString();
                    result.error(str, null, null);
                }
                return;
            default:
                // Any other mode, including MODE_DEFAULT, answers success with null at once.
                result.success(null);
                return;
        }
    }
}
