/*
 * Wraps AuthnHelper as a BaseAuthManager. init stores the context and credentials and configures
 * the helper; loginAuth and offerNumber then start requests whose replies arrive through the two
 * AuthCallback instances. Each request stamps startTime, so reportResult can send the elapsed time
 * on a new thread. init has to run first, because the request methods use authHelper, appKey and
 * appSecret without checking them.
 */
package auth;

import android.content.Context;

import com.cmic.sso.sdk.auth.AuthnHelper;

import isp.BaseAuthManager;

import java.util.HashMap;
import java.util.Map;

import model.AuthConfig;
import model.LoginAuthListener;
import model.OfferNumberListener;

import report.ReportManager;
import report.ReportTask;

public final class CmccAuthManager extends BaseAuthManager {

    public Context context;

    public boolean initialized;
    public AuthnHelper authHelper;
    public String appId;
    public String appKey;
    public String appSecret;
    public String token;
    /**
     * Shared by both request kinds. A request started before an earlier one replies overwrites it,
     * so the earlier report measures from the later start.
     */
    public volatile long startTime;
    /**
     * Both callbacks are created once in the constructor and reused for every request, each with a
     * fixed kind: 0 for phone info, 1 for login.
     */
    public final AuthCallback phoneInfoCallback;
    public final AuthCallback loginAuthCallback;

    public CmccAuthManager() {
        this.phoneInfoCallback = new AuthCallback(this, 0);
        this.loginAuthCallback = new AuthCallback(this, 1);
    }

    public static void reportResult(CmccAuthManager cmccAuthManager, int type, boolean success, String message) {
        cmccAuthManager.getClass();
        ReportManager reportManager = ReportManager.instance;
        String appId = cmccAuthManager.appId;
        // Elapsed time since the last request started. For example, a start at 1000 ms and a
        // report at 1350 ms gives 350.
        long currentTimeMillis = System.currentTimeMillis() - cmccAuthManager.startTime;
        reportManager.getClass();
        String source = "10086";
        // The report runs on its own thread, so the SDK callback that triggered it does not wait
        // for it.
        new Thread(new ReportTask(reportManager, appId, source, message, success, type, currentTimeMillis)).start();
    }

    @Override
    public final int getISPType() {
        return 1;
    }

    @Override
    public final Map getRequestBodyMap() {
        HashMap map = new HashMap<>();
        map.put("token", this.token);
        map.put("appid", this.appId);
        map.put("source", "10086");
        return map;
    }

    @Override
    public final int init(AuthConfig config) {
        super.init(config);
        Context appContext = config.context;
        if(appContext != null) {
            String appKey = config.appKey;
            if(appKey != null) {
                String appSecret = config.appSecret;
                if(appSecret != null) {
                    // A second init with valid arguments returns 1 without replacing the stored
                    // context or credentials.
                    if(this.initialized) {
                        return 1;
                    }
                    this.context = appContext.getApplicationContext();
                    this.initialized = true;
                    this.appId = config.appId;
                    this.appKey = appKey;
                    this.appSecret = appSecret;
                    this.authHelper = AuthnHelper.getInstance(this.context);
                    this.authHelper.setOverTime(((AuthConfig)this.config).timeout);
                    return 1;
                }
            }
        }
        // Reached when the context, appKey or appSecret is null. A null appId is accepted.
        throw new IllegalStateException("check context or appId or appkey,may be null");
    }

    @Override
    public final void loginAuth(LoginAuthListener listener) {
        this.loginAuthListener = listener;
        // The one-argument forms use the timeout from the stored config.
        this.loginAuth(listener, ((AuthConfig)this.config).timeout);
    }

    @Override
    public final void offerNumber(OfferNumberListener listener) {
        this.offerNumberListener = listener;
        this.offerNumber(listener, ((AuthConfig)this.config).timeout);
    }

    @Override
    public final void loginAuth(LoginAuthListener listener, long timeout) {
        this.loginAuthListener = listener;
        // The helper's timeout is set again on every request, replacing the value set in init.
        this.authHelper.setOverTime(timeout);
        this.startTime = System.currentTimeMillis();
        this.authHelper.loginAuth(this.appKey, this.appSecret, this.loginAuthCallback);
    }

    @Override
    public final void offerNumber(OfferNumberListener listener, long timeout) {
        this.offerNumberListener = listener;
        this.authHelper.setOverTime(timeout);
        this.startTime = System.currentTimeMillis();
        this.authHelper.getPhoneInfo(this.appKey, this.appSecret, this.phoneInfoCallback);
    }
}
