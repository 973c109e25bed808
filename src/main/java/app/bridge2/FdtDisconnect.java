package app.bridge2;

import app.fdt.FdtManager;

/** The bridge's fdt disconnect: ends the session and closes its websocket. */
public final class FdtDisconnect implements Runnable {
    public static final FdtDisconnect INSTANCE = new FdtDisconnect();

    @Override
    public void run() {
        FdtManager.reset();
    }
}
