/*
 * Runs the FDT websocket session, keeping state on its own fields and on ResultChecker. onOpen
 * marks the client connected, publishes it as ResultChecker.socket and posts WebSocketTask 2. Each
 * callback's follow-up work is posted to the main-looper handler. onClose undoes onOpen, stops the
 * shared heartbeat, and runs WebSocketTask 1 and notifies FdtManager.logListener only if the
 * session had opened.
 */
package app.fdt;

import android.os.Handler;
import android.os.Looper;

import app.callback.ResultCallback;

import app.socket.ResultChecker;

import com.galravan.mdlog.MDLog;

import io.reactivex.disposables.Disposable;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import websocket.WebSocketTask;

/**
 * The FDT session's websocket: opening starts the heartbeat and announces the device
 * (WebSocketTask 2), each text message is dispatched by MessageTask, a close stops the heartbeat
 * and tells the page's status listener.
 */
public final class FdtWebSocketClient extends WebSocketClient {
    public volatile boolean connected;
    public FdtSender listener;
    public final String logTag = "FDTWebSocketManager";
    private final Handler main = new Handler(Looper.getMainLooper());

    public FdtWebSocketClient(URI uri) {
        super(uri);
    }

    public static void sendMessage(String message, FdtWebSocketClient client) {
        client.send(message);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        MDLog.i(logTag, "onOpen");
        connected = true;
        ResultChecker.socket = this;
        main.post(new WebSocketTask(this, 2));
    }

    @Override
    public void onMessage(String message) {
        main.post(new MessageTask(message, this));
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        MDLog.i(logTag, "onClose " + code + " " + reason);
        // Read before clearing, so a close that follows a failed connect, where onOpen never ran,
        // reports no disconnect.
        boolean wasConnected = connected;
        connected = false;
        // Cleared only while it still points here, so a newer client that has already replaced it
        // keeps its place.
        if (ResultChecker.socket == this) {
            ResultChecker.socket = null;
        }
        main.post(() -> {
            Disposable heartbeat = ResultChecker.heartbeat;
            // The heartbeat is shared, so it is stopped only when no client is recorded or this
            // one is; a replacement session's heartbeat keeps running.
            if (heartbeat != null && (ResultChecker.client == this || ResultChecker.client == null)) {
                heartbeat.dispose();
                ResultChecker.heartbeat = null;
            }
            if (wasConnected) {
                new WebSocketTask(this, 1).run();
                ResultCallback status = FdtManager.logListener;
                if (status != null) {
                    status.onResult(1, "服务连接断开");
                }
            }
        });
    }

    @Override
    public void onError(Exception ex) {
        MDLog.printErrStackTrace(logTag, ex);
    }
}
