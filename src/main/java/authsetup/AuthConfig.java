package authsetup;

import android.content.Context;

/** The login plugin's settings, filled by Dart's debug and configure calls before init. */
public class AuthConfig {
    public Context context;
    public boolean debug;
    public String appId;
    public String cmccAppId;
    public String cmccAppKey;
    public String cuccAppId;
    public String cuccAppKey;
    public String ctccAppId;
    public String ctccAppKey;
}
