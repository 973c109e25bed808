/*
 * Handles one websocket message on its own, in one of two modes fixed by constructor argument
 * order. With the string first, the message is parsed as an incoming JSON envelope. Its data
 * object is converted with Gson to a typed payload and dispatched through FdtSender when
 * ResultChecker.eventSender is set. With the client first, the text is sent out over that client
 * if it is open. Malformed or unknown input is dropped without a report.
 */
package app.fdt;

import app.socket.ResultChecker;

import com.galravan.mdlog.MDLog;
import com.google.gson.Gson;

import talvetra.com.mklibrary.core.fdt.FDTEventData;
import talvetra.com.mklibrary.core.fdt.InjectScriptData;
import talvetra.com.mklibrary.core.fdt.RemoveDeviceData;

import org.json.JSONObject;

public final class MessageTask implements Runnable {
    /**
     * 0 parses an incoming message; 1 sends an outgoing one.
     */
    public final int mode;
    public final String message;
    public final FdtWebSocketClient client;

    public MessageTask(String str, FdtWebSocketClient fdtWebSocketClient) {
        this.mode = 0;
        this.message = str;
        this.client = fdtWebSocketClient;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Nothing is parsed unless the client has a listener.
                if (this.client.listener != null) {
                    String message = this.message;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
                    try {
                        // Expects an object with a data object and a type string, such as
                        // {"type":"removeDevice","data":{...}}; a missing or non-object data ends
                        // the task.
                        JSONObject json = new JSONObject(message);
                        JSONObject dataObject = json.optJSONObject("data");
                        if (dataObject != null) {
                            String dataJson = dataObject.toString();
                            if (dataJson != null) {
                                // optString gives the empty string for a missing type, which falls
                                // to the default case.
                                String type = json.optString("type");
                                if (type != null) {
                                    switch (type) {
                                        case "removeDevice": {
                                            // Dispatch needs ResultChecker.eventSender, which the
                                            // ws connect path sets; before that the parsed payload
                                            // is discarded.
                                            RemoveDeviceData removeDeviceData = new Gson().fromJson(dataJson, RemoveDeviceData.class);
                                            if (ResultChecker.eventSender != null) {
                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(removeDeviceData, "data");
                                                FdtSender.dispatch(removeDeviceData);
                                            }
                                            return;
                                        }
                                        // Heartbeats are consumed with no dispatch.
                                        case "heartBeat":
                                            System.currentTimeMillis();
                                            return;
                                        case "fdtEventMessage": {
                                            FDTEventData fdtEventData = new Gson().fromJson(dataJson, FDTEventData.class);
                                            if (ResultChecker.eventSender != null) {
                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fdtEventData, "data");
                                                FdtSender.dispatch(fdtEventData);
                                            }
                                            return;
                                        }
                                        case "injectScript": {
                                            InjectScriptData injectScriptData = new Gson().fromJson(dataJson, InjectScriptData.class);
                                            if (ResultChecker.eventSender != null) {
                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(injectScriptData, "data");
                                                FdtSender.dispatch(injectScriptData);
                                            }
                                            return;
                                        }
                                        default:
                                            return;
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    return;
                }
                return;
            default:
                try {
                    // Messages to a closed client are dropped; send errors are logged under the
                    // client's tag.
                    if (this.client.isOpen()) {
                        FdtWebSocketClient.sendMessage(this.message, this.client);
                    }
                    return;
                } catch (Exception exception) {
                    MDLog.printErrStackTrace(this.client.logTag, exception);
                    return;
                }
        }
    }

    /**
     * Putting the client first selects send mode.
     */
    public MessageTask(FdtWebSocketClient fdtWebSocketClient, String str) {
        this.mode = 1;
        this.client = fdtWebSocketClient;
        this.message = str;
    }
}
