/*
 * Adapts the CtAuth SDK to BaseAuthManager. init configures the SDK once. offerNumber starts a
 * pre-login with the given timeout and records startTime, handing the result to a CtccAuthManager
 * built around this provider. loginAuth makes no SDK call; it reports the stored accessCode and
 * authCode as a successful result. getRequestBodyMap sends the same fields, with source "10000".
 * reportPreLogin reports elapsed time since startTime on a new thread.
 */
package app.telecom;

import app.auth.CtccAuthManager;

import model.AuthConfig;
import model.LoginAuthResult;
import model.LoginAuthListener;
import model.OfferNumberListener;

import isp.BaseAuthManager;

import app.radar2.CtTraceLogger;

import report.ReportManager;
import report.ReportTask;

import android.content.Context;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;

import java.util.HashMap;
import java.util.Map;

public final class CtAuthProvider extends BaseAuthManager {
    public String accessCode;
    public String appId;
    public String authCode;
    public Context context;
    public long startTime;
    public boolean initialized = false;

    /**
     * Elapsed time is only meaningful after offerNumber has set startTime. Before that, startTime
     * is 0 and the value is the current epoch time.
     */
    public static void reportPreLogin(CtAuthProvider provider, boolean success, String detail) {
        new Thread(new ReportTask(ReportManager.instance, provider.appId, "10000", detail, success, 1, System.currentTimeMillis() - provider.startTime)).start();
    }

    @Override
    public final int getISPType() {
        return 2;
    }

    @Override
    public final Map getRequestBodyMap() {
        HashMap hashMap = new HashMap();
        hashMap.put("appid", this.appId);
        hashMap.put("access_code", this.accessCode);
        hashMap.put("auth_code", this.authCode);
        hashMap.put("source", "10000");
        return hashMap;
    }

    @Override
    public final int init(AuthConfig config) {
        super.init(config);
        // Only the first call configures the SDK. Later calls still run super.init, but changes to
        // the app id, keys or debug flag are ignored.
        if (!this.initialized) {
            this.initialized = true;
            this.context = config.context.getApplicationContext();
            this.appId = config.appId;
            String ctAppId = config.appKey;
            String ctAppSecret = config.appSecret;
            if (config.debug) {
                CtAuth.getInstance().init(this.context, ctAppId, ctAppSecret, new CtTraceLogger());
            } else {
                CtAuth.getInstance().init(this.context, ctAppId, ctAppSecret, null);
            }
        }
        return 2;
    }

    @Override
    public final void loginAuth(LoginAuthListener callback) {
        this.loginAuthListener = callback;
        // this.config must already hold an AuthConfig from init, or this cast fails.
        loginAuth(callback, ((AuthConfig) this.config).timeout);
    }

    @Override
    public final void offerNumber(OfferNumberListener callback) {
        this.offerNumberListener = callback;
        offerNumber(callback, ((AuthConfig) this.config).timeout);
    }

    /**
     * The timeout is not used. The result is always marked successful, even if authCode and
     * accessCode are still null.
     */
    @Override
    public final void loginAuth(LoginAuthListener callback, long timeout) {
        this.loginAuthListener = callback;
        LoginAuthResult authResult = new LoginAuthResult();
        authResult.authCode = this.authCode;
        authResult.success = true;
        authResult.accessCode = this.accessCode;
        onLoginAuthResult(authResult);
    }

    @Override
    public final void offerNumber(OfferNumberListener callback, long timeout) {
        this.offerNumberListener = callback;
        CtSetting ctSetting = new CtSetting();
        // All three SDK timeouts get the same value cast to int. For example, 5000 gives 5000 for
        // connect, read and total, while a long above Integer.MAX_VALUE would wrap.
        int i = (int) timeout;
        ctSetting.setConnTimeout(i);
        ctSetting.setReadTimeout(i);
        ctSetting.setTotalTimeout(i);
        this.startTime = System.currentTimeMillis();
        CtAuth.getInstance().requestPreLogin(ctSetting, new CtccAuthManager(this));
    }
}
