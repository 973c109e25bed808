package app.mk.bootstrap;

import java.util.HashMap;

/** A push "client_info_update" message: app id, type, message id and its extras. */
public final class ClientInfoMessage {
    public String appId;
    public String type;
    public String id;
    public HashMap<String, String> extras;
}
