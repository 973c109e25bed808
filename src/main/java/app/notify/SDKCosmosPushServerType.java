package app.notify;

/** The iOS push server environment (SDKCosmosIOSPushApi.setServerType); code is its value on the wire. */
public enum SDKCosmosPushServerType {
    DEVELOPMENT(0),
    PRODUCTION(1);

    public final int code;

    SDKCosmosPushServerType(int code) {
        this.code = code;
    }
}
