package authsetup;

import android.content.Context;

/** What AuthManager.init is given: the app's id and each operator's carrier app id and key. */
public class AuthParams {
    public Context context;
    public String appId;
    public String cmccAppId;
    public String cmccAppKey;
    public String cuccAppId;
    public String cuccAppKey;
    public String ctccAppId;
    public String ctccAppKey;
    public long timeout;
    public boolean debug;
}
