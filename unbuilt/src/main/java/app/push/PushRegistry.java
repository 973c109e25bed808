/*
 * Static helpers that turn register and unregister results into push messages, completing and
 * persisting a matching app config on a successful register. register updates state only when the
 * result's timestamp is 0 and its appId is already in registry. The config is then filled in,
 * queued on the PushClient, serialized to JSON and written to shared preferences. The register
 * message is sent in every case.
 */
package app.push;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.mk.bootstrap.AppUtils;
import core.RegisterInfo;
import app.mk.bootstrap.SystemUtils;
import core.UnregisterInfo;
import logging.Logger;
import messaging.PushMessageHelper;
import util.StringUtils;

public abstract class PushRegistry {
    /**
     * Maps appId to PushConfig; register reads from it but never adds entries.
     */
    public static final HashMap registry = new HashMap<>();

    static {
        new HashMap<>();
    }

    public static void register(Context context, RegisterInfo info) {
        String appId = info.appId;
        long timestamp = info.timestamp;
        ArrayList arrayList = null;
        if (timestamp == 0L) {
            PushConfig config = (PushConfig) registry.get(appId);
            if (config != null) {
                String regId = info.regId;
                String regSec = info.regSec;
                config.regId = regId;
                config.regSec = regSec;
                config.devId = SystemUtils.getDeviceId(config.context);
                Context configContext = config.context;
                config.vName = AppUtils.getVersionName(configContext, configContext.getPackageName());
                config.valid = true;
                PushClient client = PushClient.getInstance(context);
                ((HashMap) client.queue).put(appId, config);
                String json;
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("appId", config.appId);
                    jSONObject.put("appToken", config.appToken);
                    jSONObject.put("regId", config.regId);
                    jSONObject.put("regSec", config.regSec);
                    jSONObject.put("devId", config.devId);
                    jSONObject.put("vName", config.vName);
                    jSONObject.put("valid", config.valid);
                    jSONObject.put("paused", config.paused);
                    jSONObject.put("envType", config.envType);
                    jSONObject.put("regResource", config.regResource);
                    json = jSONObject.toString();
                } catch (Throwable th) {
                    Logger.error(th);
                    json = null;
                }
                String key = StringUtils.concat("hybrid_app_info_", appId);
                // commit writes synchronously. A null json from a serialization failure removes
                // the stored key instead of writing one.
                PushClient.getPreferences((Context) client.context).edit().putString(key, json).commit();
            }
        }
        // The regId list is null, not empty, when no regId was returned.
        if (!TextUtils.isEmpty(info.regId)) {
            arrayList = new ArrayList();
            arrayList.add(info.regId);
        }
        PushMessageHelper.send("register", info.channel, null, arrayList, info.timestamp);
    }

    public static void unregister(UnregisterInfo info) {
        // Unregister carries only channel and timestamp, and leaves registry and stored
        // preferences untouched.
        PushMessageHelper.send("unregister", info.channel, null, null, info.timestamp);
    }
}
