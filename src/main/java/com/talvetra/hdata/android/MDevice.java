/*
 * Static entry points for device identification and reporting. They fetch identifiers, submit
 * device data through DeviceReporter, and prepare DNS state before a token reaches the caller.
 * init fills the shared application contexts and makes sure DNS instances exist for two keys. It
 * then either hands a cached identifier straight to the callback or queues a CacheTask on a shared
 * executor. Failures in identifier generation and reporting are caught and become null or a
 * decoded fallback string rather than being thrown.
 */
package com.talvetra.hdata.android;

import app.platform.DeviceInfoHelper;
import app.platform.AppGlobals;
import app.platform.SupportUtils;
import platform.TokenCallback;

import app.auth.CtccAuthManager;

import app.cache.loader.CacheTask;


import app.device.DeviceIdManager;

import app.mwc.MwcFactory;


import net.DnsConfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.talvetra.mmdns.DNSManager;

import app.boot.DeviceInfoChannelHandler;

import format.MessageFormatter;

import app.report.ReportConfig;
import app.report.ReportParams;
import app.report.DeviceReporter;

import codec.StringDecoder;

import env.Constants;
import app.env.ReportCallback;
import app.env.MessageTemplate;

public class MDevice {
    @Deprecated
    public static String getmmuid(Context context, String appName) {
        String uid = null;
        try {
            // Any exception from generation leaves uid null, and null is what the caller receives.
            uid = DeviceIdManager.generateUid(context, appName);
        } catch (Exception e) {
            try {
                int value = Constants.ZERO;
            } catch (Exception ignored) {
                int status = Constants.ZERO;
                return null;
            }
        }
        return uid;
    }

    public static String getMMuidV3(Context context) {
        return MwcFactory.getStoredSharedValue(context);
    }

    public static String collect(Context context, String userId, String appKey, String channel, String appId, String versionName, String receiverUid, ReportCallback callback) {
        try {
            return DeviceReporter.submit(context, userId, appKey, channel, appId, versionName, receiverUid, callback);
        } catch (Exception e) {
            // The inputs are rebuilt here only so they can appear in the failure message. The
            // callback is cast to DeviceInfoChannelHandler, so a callback of any other type raises
            // ClassCastException at this point.
            ReportParams params = new ReportParams(userId, appKey, channel, appId, versionName, receiverUid);
            if (callback != null) {
                String tag = ReportConfig.errorTag;
                String message = MessageFormatter.format(MessageTemplate.collectFailed, params, e.getMessage());
                ((DeviceInfoChannelHandler) callback).logData(tag, message);
            }
            return StringDecoder.decode(new byte[]{});
        }
    }

    public static void init(Context context, String appName, TokenCallback callback) {
        // The context is set only when empty, so later calls never replace the stored application
        // context.
        if (ReportConfig.appContext == null) {
            ReportConfig.appContext = context.getApplicationContext();
        }
        try {
            // The returned instance is discarded; only whether the lookup throws matters.
            DNSManager.getInstance(ReportConfig.dnsKey);
        } catch (Exception e) {
            // No DNS instance yet: create and enable one
            DNSManager.init(context, new DnsConfig(appName), ReportConfig.dnsOptions);
            DNSManager.getInstance(ReportConfig.dnsKey).openDNS(true);
        }
        if (AppGlobals.appContext == null) {
            AppGlobals.appContext = context.getApplicationContext();
        }
        if (!SupportUtils.initialized) {
            try {
                DNSManager.getInstance(AppGlobals.dnsKey);
            } catch (Exception e) {
                // DNS setup for the second key always runs on the main thread. It runs directly
                // when already there; otherwise it is posted to a main-looper Handler and may
                // finish after init returns.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    SupportUtils.initDns(context);
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> SupportUtils.initDns(context));
                }
            }
        }
        String cachedId = DeviceInfoHelper.cachedId;
        // Locking on DeviceInfoHelper.class keeps the cachedId check and the task submission
        // together across concurrent init calls.
        synchronized (DeviceInfoHelper.class) {
            if (callback == null) {
                // A null callback is rejected only after all the context and DNS work above has
                // already run.
                throw new IllegalArgumentException(StringDecoder.decodeText(new byte[]{}));
            }
            // A non-empty cached id reaches the callback synchronously, cast to CtccAuthManager.
            // Otherwise CacheTask is given the callback and runs on the executor.
            if (!TextUtils.isEmpty(DeviceInfoHelper.cachedId)) {
                String currentId = DeviceInfoHelper.cachedId;
                ((CtccAuthManager) callback).onTokenReady(currentId);
            } else {
                DeviceInfoHelper.executor.submit(new CacheTask(4, context, appName, callback));
            }
        }
    }
}
