// Stand-in for the maker's one-tap login auth SDK (not served; a sign-in service): not the maker's code. It hands
// offerNumber and loginAuth to the in-tree provider of the SIM's operator.
package com.galravan.authlib;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.telecom.CtAuthProvider;
import auth.CmccAuthManager;
import authsetup.AuthParams;
import dallatec.DallaTecProvider;
import isp.BaseAuthManager;
import model.AuthConfig;
import model.LoginAuthListener;
import model.OfferNumberListener;

/**
 * Picks the one-tap login provider by the SIM's operator (1 China Mobile, 2 China Telecom, 3 China Unicom) and hands
 * offerNumber and loginAuth to it.
 */
public final class AuthManager {
    private static final AuthManager instance = new AuthManager();

    private BaseAuthManager provider;

    public static AuthManager getInstance() {
        return instance;
    }

    /** Returns the operator type of the provider started, or -1 when the SIM's operator is none of the three. */
    public synchronized int init(AuthParams params) {
        int isp = operatorOf(params.context);
        AuthConfig config = new AuthConfig();
        config.context = params.context;
        config.appId = params.appId;
        config.timeout = params.timeout;
        config.debug = params.debug;
        BaseAuthManager next;
        if (isp == 1) {
            config.appKey = params.cmccAppId;
            config.appSecret = params.cmccAppKey;
            next = provider instanceof CmccAuthManager ? provider : new CmccAuthManager();
        } else if (isp == 2) {
            config.appKey = params.ctccAppId;
            config.appSecret = params.ctccAppKey;
            next = provider instanceof CtAuthProvider ? provider : new CtAuthProvider();
        } else if (isp == 3) {
            config.appKey = params.cuccAppId;
            config.appSecret = params.cuccAppKey;
            next = provider instanceof DallaTecProvider ? provider : new DallaTecProvider();
        } else {
            return -1;
        }
        provider = next;
        return next.init(config);
    }

    public void offerNumber(OfferNumberListener listener, long timeout) {
        requireProvider().offerNumber(listener, timeout);
    }

    public void loginAuth(LoginAuthListener listener, long timeout) {
        requireProvider().loginAuth(listener, timeout);
    }

    /** The provider that init started; its getRequestBodyMap gives what the app's server exchanges. */
    public BaseAuthManager requireProvider() {
        BaseAuthManager current = provider;
        if (current == null) {
            throw new IllegalStateException("AuthManager not initialized");
        }
        return current;
    }

    /** MCC 460 with the operator's MNC, read from the SIM. */
    static int operatorOf(Context context) {
        String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        if (operator == null || !operator.startsWith("460") || operator.length() < 5) {
            return -1;
        }
        switch (operator.substring(3)) {
            case "00": case "02": case "04": case "07": case "08":
                return 1;
            case "03": case "05": case "11":
                return 2;
            case "01": case "06": case "09":
                return 3;
            default:
                return -1;
        }
    }
}
