package loginsdk;

import android.content.Context;

import app.bridge.ReplyCallback;
import authsetup.AuthConfig;
import cosmos.login.LoginContext;
import cosmos.login.SDKCosmosOperatorsType;

/** The login plugin's state: its settings, the init code and the replies waiting for a carrier answer. */
public class SdkClient implements LoginContext {
    public final Object config;
    public int resultCode;
    public ReplyCallback offerCallback;
    public ReplyCallback loginCallback;

    public SdkClient(Context context) {
        AuthConfig authConfig = new AuthConfig();
        authConfig.context = context;
        this.config = authConfig;
    }

    /** Keeps one operator's carrier app id and key. */
    public void configure(String appId, String appKey, SDKCosmosOperatorsType operatorType) {
        AuthConfig authConfig = (AuthConfig) config;
        switch (operatorType) {
            case CMCC:
                authConfig.cmccAppId = appId;
                authConfig.cmccAppKey = appKey;
                break;
            case CUCC:
                authConfig.cuccAppId = appId;
                authConfig.cuccAppKey = appKey;
                break;
            default:
                authConfig.ctccAppId = appId;
                authConfig.ctccAppKey = appKey;
                break;
        }
    }
}
