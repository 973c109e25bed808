package app.fdt;

import android.os.Handler;
import android.os.Looper;

import app.socket.ResultChecker;
import app.task.TaskConfig;
import app.task.TaskEvent;

import io.reactivex.functions.Consumer;

import talvetra.com.mklibrary.core.fdt.FDTEventData;
import talvetra.com.mklibrary.core.fdt.InjectScriptData;
import talvetra.com.mklibrary.core.fdt.RemoveDeviceData;
import talvetra.com.mklibrary.core.fdt.SocketProtocol;

/**
 * Sends to the FDT server: each heartbeat tick (as the Rx consumer) and the log, request, response
 * and error records handed to it; dispatch hands the server's messages on to the session.
 */
public final class FdtSender implements Consumer<Object> {
    public static final FdtSender instance = new FdtSender();

    /** Heartbeat tick. */
    @Override
    public void accept(Object tick) {
        send("heartBeat", ResultChecker.deviceData());
    }

    public void send(String type, Object data) {
        SocketProtocol protocol = new SocketProtocol();
        protocol.setType(type);
        protocol.setData(data);
        ResultChecker.send(protocol);
    }

    /** A message from the server, on the main thread. */
    public static void dispatch(Object data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (data instanceof InjectScriptData) {
                FdtManager.injectScript(((InjectScriptData) data).getPageID());
            } else if (data instanceof RemoveDeviceData) {
                FdtManager.reset();
            } else if (data instanceof FDTEventData) {
                TaskEvent event = new TaskEvent(((FDTEventData) data).getEvent());
                event.params = ((FDTEventData) data).getParams();
                event.targets = new String[]{"mk"};
                TaskConfig.getInstance().post(event);
            }
        });
    }
}
