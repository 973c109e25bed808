package isp;

import java.util.Map;

import model.AuthConfig;
import model.LoginAuthListener;
import model.LoginAuthResult;
import model.OfferNumberListener;
import model.OfferNumberResult;

/** One carrier's one-tap login: keeps the config and the listeners and hands each result to its listener. */
public abstract class BaseAuthManager {
    public Object config;
    public LoginAuthListener loginAuthListener;
    public OfferNumberListener offerNumberListener;

    /** Keeps the config; the provider returns its operator type. */
    public int init(AuthConfig config) {
        this.config = config;
        return getISPType();
    }

    public abstract int getISPType();

    /** The fields the app's server exchanges for the phone number (token, appid, source). */
    public abstract Map getRequestBodyMap();

    public abstract void loginAuth(LoginAuthListener listener);

    public abstract void loginAuth(LoginAuthListener listener, long timeout);

    public abstract void offerNumber(OfferNumberListener listener);

    public abstract void offerNumber(OfferNumberListener listener, long timeout);

    public void onOfferNumberResult(OfferNumberResult result) {
        OfferNumberListener listener = this.offerNumberListener;
        if (listener != null) {
            listener.onOfferNumberResult(result);
        }
    }

    public void onLoginAuthResult(LoginAuthResult result) {
        LoginAuthListener listener = this.loginAuthListener;
        if (listener != null) {
            listener.onLoginAuthResult(result);
        }
    }
}
