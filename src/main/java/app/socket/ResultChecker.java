package app.socket;

import android.os.Build;

import app.fdt.FdtManager;
import app.fdt.FdtSender;
import app.fdt.FdtWebSocketClient;
import app.fdt.MessageTask;
import app.thread.ThreadPools;

import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.LinkedHashMap;
import java.util.Map;

import talvetra.com.mklibrary.core.fdt.SocketProtocol;

/** The FDT socket's state: the client, the open socket, the heartbeat and the event sender. */
public final class ResultChecker {
    public static volatile FdtWebSocketClient client;
    public static volatile FdtWebSocketClient socket;
    public static Disposable subscription;
    public static LambdaObserver heartbeat;
    public static FdtSender eventSender;

    private ResultChecker() {
    }

    /** Sends one protocol message off the main thread; dropped while the socket is not open. */
    public static void send(SocketProtocol protocol) {
        FdtWebSocketClient current = client;
        if (current != null) {
            ThreadPools.execute(new MessageTask(current, new Gson().toJson(protocol)), 2);
        }
    }

    /** This device as the FDT server lists it. */
    public static Map deviceData() {
        Map data = new LinkedHashMap();
        data.put("deviceID", FdtManager.macAddress);
        data.put("deviceName", Build.MODEL);
        data.put("platform", "android");
        data.put("osVersion", Build.VERSION.RELEASE);
        return data;
    }
}
