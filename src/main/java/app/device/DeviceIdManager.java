/*
 * Produces a per-device uid and keeps it in preferences, along with a backup value derived from
 * the device-info JSON. generateUid first sets shared state in DeviceGlobals and
 * PushHelper.initialized; DeviceInfo.buildInfoJson reads that state. It then tries three sources
 * in order: the stored server response, a fresh server request, and a value derived from the
 * backup. Every step runs through Native.doCommand with a different command number. Errors are
 * swallowed, so a caller can get null or an empty uid.
 */
package app.device;

import app.executor.StringDecoder;

import app.service.BaseRequest;

import app.common.CommonUtils;
import compat.PermissionCompatibilityUtils;
import config.ByteEncoder;
import app.config.Constants;
import app.http.transport.TextRequests;
import app.platform.SupportUtils;
import push.helper.PushHelper;

import android.content.Context;
import android.os.Build;

import com.obvavio.mmuid.android.Native;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class DeviceIdManager {
    /**
     * First argument to every preference read and write here and in DeviceInfo. It is paired with
     * secondaryKey for the backup value and with tertiaryKey for the raw server response.
     */
    public static final String primaryKey;
    public static final String secondaryKey;
    public static final String tertiaryKey;
    /**
     * The deviceId from the latest generateUid call. DeviceInfo.buildInfoJson copies it into the
     * info JSON, or DEFAULT_VALUE when it is empty.
     */
    public static String lastDeviceId = null;

    static {
        primaryKey = StringDecoder.decode(new byte[]{});
        secondaryKey = StringDecoder.decode(new byte[]{});
        tertiaryKey = StringDecoder.decode(new byte[]{});
    }

    /**
     * Must run before any DeviceInfo call that needs DeviceGlobals.context, such as getScreenSize,
     * because this is where the context is set.
     */
    public static String generateUid(Context context, String deviceId) {
        String primary = primaryKey;
        String tertiary = tertiaryKey;
        DeviceGlobals.context = context;
        // Five random hex groups of 8, 4, 4, 4 and 12 digits, joined by decoded separators. The
        // same value is also passed to buildInfoJson as its uuid argument.
        DeviceGlobals.uuid = BaseRequest.randomHex(8) + StringDecoder.decode(new byte[]{}) + BaseRequest.randomHex(4) + StringDecoder.decode(new byte[]{}) + BaseRequest.randomHex(4) + StringDecoder.decode(new byte[]{}) + BaseRequest.randomHex(4) + StringDecoder.decode(new byte[]{}) + BaseRequest.randomHex(12);
        try {
            // Most of these permission results are discarded. Only the last check feeds
            // PushHelper.initialized, and on API 29 and above that flag is forced false, which
            // makes DeviceInfo.getImei return null.
            if (PermissionCompatibilityUtils.checkPermission(context, StringDecoder.decode(new byte[]{})) == 0) {
                PermissionCompatibilityUtils.checkPermission(context, StringDecoder.decode(new byte[]{}));
            }
            PermissionCompatibilityUtils.checkPermission(context, StringDecoder.decode(new byte[]{}));
            PermissionCompatibilityUtils.checkPermission(context, StringDecoder.decode(new byte[]{}));
            if (Build.VERSION.SDK_INT >= 29) {
                PushHelper.initialized = false;
            } else if (PermissionCompatibilityUtils.checkPermission(context, StringDecoder.decode(new byte[]{})) == 0) {
                PushHelper.initialized = true;
            }
        } catch (Exception unused) {
            int i = Constants.MAX_RETRY_COUNT;
        }
        String uid = null;
        try {
            // Set before buildInfoJson on the next lines, because that method reads lastDeviceId
            // when it builds the JSON.
            lastDeviceId = deviceId;
            String storedUid = SupportUtils.readPreference(primary, tertiary);
            String infoJson = DeviceInfo.buildInfoJson(context, DeviceGlobals.uuid);
            if (!CommonUtils.isEmpty(storedUid)) {
                uid = new String(Native.doCommand(storedUid.getBytes(), 107));
            }
            // Takes the network path when nothing was stored, or when the stored value decodes to
            // empty or to the decoded sentinel string.
            if (CommonUtils.isEmpty(uid) || uid.equals(StringDecoder.decode(new byte[]{}))) {
                String encodedInfo = ByteEncoder.encode(Native.doCommand(infoJson.getBytes(), 101));
                HashMap hashMap = new HashMap();
                hashMap.put(StringDecoder.decode(new byte[]{}), encodedInfo);
                String url = StringDecoder.decode(new byte[]{});
                int attempt = 0;
                // only a response carrying both markers and a zero code is retried, at most three times
                while (attempt < 3) {
                    try {
                        String response = TextRequests.fetchText(url, hashMap);
                        if (CommonUtils.isEmpty(response)) {
                            break;
                        }
                        if (response.contains(StringDecoder.decode(new byte[]{})) && response.contains(StringDecoder.decode(new byte[]{}))) {
                            if (new JSONObject(response).optInt(StringDecoder.decode(new byte[]{})) == 0) {
                                attempt++;
                                continue;
                            }
                            break;
                        }
                        // A response without both markers is treated as the uid payload. The raw
                        // response, not the decoded uid, is what gets stored, so the next call
                        // decodes it again with command 107.
                        String decodedUid = new String(Native.doCommand(response.getBytes(), 107));
                        try {
                            SupportUtils.writePreference(primary, tertiary, response);
                            uid = decodedUid;
                            break;
                        } catch (Exception unused2) {
                            // Even if the write fails, the decoded uid is kept, and control falls
                            // through to the break below.
                            uid = decodedUid;
                        }
                    } catch (Exception unused3) {
                    }
                    // Reached after a failed write or any exception in the request, so neither
                    // case is retried.
                    int i = Constants.MAX_RETRY_COUNT;
                    break;
                }
            }
            String secondary = secondaryKey;
            String storedBackup = SupportUtils.readPreference(primary, secondary);
            // Computed on every call, even when a uid was already found, so the backup preference
            // can be filled or repaired.
            String backup = new String(Native.doCommand(infoJson.getBytes(), 108));
            if (CommonUtils.isEmpty(storedBackup)) {
                if (!CommonUtils.isEmpty(backup) && !backup.equals(StringDecoder.decode(new byte[]{}))) {
                    SupportUtils.writePreference(primary, secondary, backup);
                }
            } else {
                String decodedBackup = new String(Native.doCommand(storedBackup.getBytes(), 109));
                // An existing backup is replaced only when it decodes to empty or to the sentinel,
                // and only when the fresh one is usable.
                if ((CommonUtils.isEmpty(decodedBackup) || decodedBackup.equals(StringDecoder.decode(new byte[]{}))) && !CommonUtils.isEmpty(backup) && !backup.equals(StringDecoder.decode(new byte[]{}))) {
                    SupportUtils.writePreference(primary, secondary, backup);
                }
            }
            if (CommonUtils.isEmpty(uid) || uid.equals(StringDecoder.decode(new byte[]{}))) {
                // Last resort: command 100 turns the backup into a uid. If that also fails, the
                // empty or sentinel uid is returned unchanged.
                String restoredUid = new String(Native.doCommand(backup.getBytes(), 100));
                if (CommonUtils.isEmpty(restoredUid) || restoredUid.equals(StringDecoder.decode(new byte[]{}))) {
                    return uid;
                }
                uid = restoredUid;
            }
        } catch (Exception unused4) {
            int i = Constants.MAX_RETRY_COUNT;
        }
        return uid;
    }
}
