package model;

import android.content.Context;

/** What one carrier provider is started with; AuthManager fills it from AuthParams for the operator it picked. */
public class AuthConfig {
    public Context context;
    public String appId;
    /** The carrier's app id for this operator. */
    public String appKey;
    /** The carrier's app key (secret) for this operator. */
    public String appSecret;
    public long timeout;
    public boolean debug;
}
