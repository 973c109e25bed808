package app.bridge;

import app.callbacks.DefaultCallbacks;
import app.push.dispatch.ConnectorConfig;

/** The MK container's listener that MkBootstrap hands in, holding the setup that Dart sent. */
public final class MwcFactoryBridge extends DefaultCallbacks {
    public final ConnectorConfig config;

    public MwcFactoryBridge(ConnectorConfig config) {
        this.config = config;
    }
}
