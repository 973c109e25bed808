package app.telecom;

import app.auth.CtccAuthManager;

import login.AuthConfig;
import login.AuthResult;
import login.HttpClient2;
import login.OfferNumberCallback;

import provider.BaseAuthProvider;

import app.radar2.RadarHub;

import report.AppContextHolder;
import report.ReportTask;

import android.content.Context;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;

import java.util.HashMap;
import java.util.Map;

public final class CtAuthProvider extends BaseAuthProvider {
    public String accessCode;
    public String appId;
    public String authCode;
    public Context context;
    public long startTime;
    public boolean initialized = false;

    public static void reportPreLogin(CtAuthProvider provider, boolean success, String detail) {
        new Thread(new ReportTask(AppContextHolder.instance, provider.appId, "10000", detail, success, 1, System.currentTimeMillis() - provider.startTime)).start();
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
        if (!this.initialized) {
            this.initialized = true;
            this.context = config.context.getApplicationContext();
            this.appId = config.appId;
            String ctAppId = config.ctAppId;
            String ctAppSecret = config.ctAppSecret;
            if (config.logEnabled) {
                CtAuth.getInstance().init(this.context, ctAppId, ctAppSecret, new RadarHub());
            } else {
                CtAuth.getInstance().init(this.context, ctAppId, ctAppSecret, null);
            }
        }
        return 2;
    }

    @Override
    public final void loginAuth(HttpClient2 callback) {
        this.loginCallback = callback;
        loginAuth(callback, ((AuthConfig) this.config).timeout);
    }

    @Override
    public final void offerNumber(OfferNumberCallback callback) {
        this.offerCallback = callback;
        offerNumber(callback, ((AuthConfig) this.config).timeout);
    }

    @Override
    public final void loginAuth(HttpClient2 callback, long timeout) {
        this.loginCallback = callback;
        AuthResult authResult = new AuthResult();
        authResult.authCode = this.authCode;
        authResult.success = true;
        authResult.accessCode = this.accessCode;
        deliverResult(authResult);
    }

    @Override
    public final void offerNumber(OfferNumberCallback callback, long timeout) {
        this.offerCallback = callback;
        CtSetting ctSetting = new CtSetting();
        int i = (int) timeout;
        ctSetting.setConnTimeout(i);
        ctSetting.setReadTimeout(i);
        ctSetting.setTotalTimeout(i);
        this.startTime = System.currentTimeMillis();
        CtAuth.getInstance().requestPreLogin(ctSetting, new CtccAuthManager(this));
    }
}
