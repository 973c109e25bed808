package app.push.dispatch;

/**
 * The MK web container's setup as Dart hands it in (MKConfigAPI.setup): the version string that
 * VersionKeyProvider gives as the key, and the flag the container's listener is told.
 */
public final class ConnectorConfig extends ValueBox {
    public final boolean flag;

    public ConnectorConfig(String version, boolean flag) {
        super(version);
        this.flag = flag;
    }
}
