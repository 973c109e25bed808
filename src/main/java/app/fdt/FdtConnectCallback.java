/*
 * Applies a successful FDT connection by taking the string result as the device mac address and
 * switching FDT mode on. Request, response and error traffic in BaseRequest is then routed through
 * new FdtSender instances, and an fdt_connect event is posted to the native target. The callback
 * walks its target list in order and switches on each named feature: log forwarding, a mocked DNS
 * entry, the websocket link or WebView debugging. Failures are reported to FdtManager.logListener
 * with code 2.
 */
package app.fdt;

import app.log.LogCache;

import app.service.BaseRequest;

import app.socket.ResultChecker;

import app.subscriber.SubscriberBase;

import app.task.TaskConfig;
import app.task.TaskEvent;

import app.callback.ResultCallback;

import com.galravan.mdlog.MDLog;
import com.talvetra.mmdns.MockDns;

import java.net.URI;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class FdtConnectCallback extends SubscriberBase {
    /**
     * Feature names to enable; entries other than log, DNS, ws and androidDebug are ignored, and a
     * repeated name is processed again.
     */
    public final ArrayList<String> targets;

    public FdtConnectCallback(ArrayList<String> arrayList) {
        this.targets = arrayList;
    }

    @Override
    public final void onError(Throwable th) {
        ConcurrentHashMap logCache = LogCache.entries;
        StringBuilder builder = new StringBuilder("sendInfoToFDT 发送token凭证失败:");
        MDLog.i("FDTManager", builder.append(th != null ? th.getMessage() : null).toString());
        // An FdtException's message passes through unchanged; other throwables, including null,
        // are prefixed with the verification-failure text.
        if (th instanceof FdtException) {
            ResultCallback taggedHolder = FdtManager.logListener;
            if (taggedHolder != null) {
                taggedHolder.onResult(2, String.valueOf(th.getMessage()));
            }
        } else {
            ResultCallback taggedHolder2 = FdtManager.logListener;
            if (taggedHolder2 != null) {
                taggedHolder2.onResult(2, "校验token凭证失败:" + (th != null ? th.getMessage() : null));
            }
        }
    }

    @Override
    public final void onSuccess(Object o) {
        try {
            String str = (String) o;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "t");
            // Stored before the loop because the ws branch and later auth requests read
            // FdtManager.macAddress.
            FdtManager.macAddress = str;
            FdtManager.running = true;
            BaseRequest.fdtEnabled = true;
            BaseRequest.requestSender = new FdtSender();
            BaseRequest.responseSender = new FdtSender();
            BaseRequest.errorSender = new FdtSender();
            TaskConfig taskConfig = TaskConfig.getInstance();
            TaskEvent event = new TaskEvent("fdt_connect");
            event.targets = new String[]{"native"};
            taskConfig.post(event);
            ArrayList<String> arrayList = this.targets;
            int index = 0;
            while (index < arrayList.size()) {
                String target = arrayList.get(index);
                // Each hash test is confirmed by equals against the literal, so a branch runs only
                // for an exact, case-sensitive name match.
                int hashCode = target.hashCode();
                if (hashCode != -1017045724) {
                    if (hashCode != 3804) {
                        if (hashCode != 67849) {
                            if (hashCode == 107332 && target.equals("log")) {
                                MDLog.i("FDTManager", "FDTManager openMKLogSendFDT");
                                // An existing sender is kept, so listing log twice does not
                                // replace it.
                                if (BaseRequest.mkLogSender == null) {
                                    BaseRequest.mkLogSender = new FdtSender();
                                }
                                BaseRequest.mkLogSendEnabled = true;
                            }
                        } else if (target.equals("DNS")) {
                            String ip = FdtManager.targetIp;
                            MDLog.i("FDTManager", "FDTManager openDebugDNS ip:" + ip);
                            // Maps local.example to FdtManager.targetIp, which is the empty string
                            // unless it was set before this point.
                            MockDns.addHost("local.example", ip);
                            FdtManager.dnsMocked = true;
                        }
                    } else if (target.equals("ws")) {
                        // With an empty mac no websocket is opened; the listener gets code 2 and
                        // the loop moves on to the next target.
                        if (FdtManager.macAddress.length() == 0) {
                            ResultCallback taggedHolder = FdtManager.logListener;
                            if (taggedHolder != null) {
                                taggedHolder.onResult(2, "mac地址为空");
                            }
                            MDLog.i("FDTManager", "FDTManager connectWebSocket mac is null");
                        } else {
                            FdtSender fdtSender = new FdtSender();
                            String mac = FdtManager.macAddress;
                            // The event sender is replaced even when an existing connection is
                            // kept below.
                            ResultChecker.eventSender = fdtSender;
                            FdtWebSocketClient fdtWebSocketClient = ResultChecker.client;
                            // A new client is built only when none exists or the current one is
                            // not connected; a connected client is kept and reported with code 1.
                            if (fdtWebSocketClient == null || !fdtWebSocketClient.connected) {
                                // An existing client, including one still handshaking, is closed
                                // before its reference is dropped.
                                if (fdtWebSocketClient != null) {
                                    fdtWebSocketClient.closeConnection(org.java_websocket.framing.CloseFrame.NEVER_CONNECTED, "replaced");
                                }
                                ResultChecker.client = null;
                                final String wsUrl = FdtManager.wsUrl + "?target=" + mac;
                                MDLog.i("FDTWebSocketManager", "wsUrl:" + wsUrl);
                                // A malformed URL throws URISyntaxException here, which the outer
                                // catch rethrows.
                                final URI uri = new URI(wsUrl);
                                FdtWebSocketClient fdtWebSocketClient2 = new FdtWebSocketClient(uri);
                                ResultChecker.client = fdtWebSocketClient2;
                                fdtWebSocketClient2.setConnectionLostTimeout(20);
                                FdtWebSocketClient fdtWebSocketClient3 = ResultChecker.client;
                                if (fdtWebSocketClient3 != null) {
                                    fdtWebSocketClient3.listener = new FdtSender();
                                }
                                MDLog.i("FDTManager", "connectWebSocket connect");
                                FdtWebSocketClient fdtWebSocketClient4 = ResultChecker.client;
                                if (fdtWebSocketClient4 != null) {
                                    fdtWebSocketClient4.connect();
                                }
                            } else {
                                ResultCallback taggedHolder = FdtManager.logListener;
                                if (taggedHolder != null) {
                                    taggedHolder.onResult(1, "设备已连接");
                                }
                            }
                        }
                    }
                } else if (target.equals("androidDebug")) {
                    MDLog.i("FDTManager", "FDTManager openWebViewDebug");
                    FdtManager.webViewDebug = true;
                }
                index++;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as from URI parsing) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does no runtime check, so the checked throwable leaves
        // without being declared. The RuntimeException return type only lets call sites write
        // throw, and the method never returns.
        throw (T) thrown;
    }
}
