package app.bridge2;

import app.callback.ResultCallback;
import app.download.AppContext2;
import app.fdt.AuthCallback;
import app.fdt.FdtConnectCallback;
import app.fdt.FdtManager;
import app.repository.FdtRepository;
import app.subscription.RepositorySubscriber;
import app.task.TaskConfig;
import app.task.TaskEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

/**
 * The bridge's fdt calls, on the main thread. Mode 0 "login": the account's whitelist check, then
 * the token send (AuthCallback); mode 1 "authDevice": the token's device auth, then the session's
 * targets (FdtConnectCallback; "ws" opens the websocket). Each step's outcome answers the page as
 * {status, message}; the scripts the server has injected into the page run in its web view.
 */
public final class FdtTask implements Runnable {
    /** The page that logged in last: it takes the session's injectScript events. */
    static WeakReference<MKWebView> page = new WeakReference<>(null);
    static final TaskConfig.Receiver PAGE_RECEIVER = FdtTask::onEvent;

    public final BridgeHandler handler;
    public final JSONObject params;
    public final String callback;
    public final int mode;

    public FdtTask(BridgeHandler handler, JSONObject params, String callback, int mode) {
        this.handler = handler;
        this.params = params;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void run() {
        ResultCallback sink = (code, message) -> handler.sendResponseMap(callback, null, message, String.valueOf(code));
        FdtManager.resultSink = sink;
        FdtManager.logListener = sink;
        page = new WeakReference<>(handler.webView);
        TaskConfig.getInstance().register(PAGE_RECEIVER);
        FdtRepository repository = (FdtRepository) FdtManager.cacheHolder.getValue();
        if (mode == 0) {
            String ip = params.optString("ip");
            if (!ip.isEmpty()) {
                FdtManager.targetIp = ip;
            }
            RepositorySubscriber check = new RepositorySubscriber(repository, 1);
            FdtManager.pendingTask = check;
            check.subscribe(new AuthCallback(0), AppContext2.getAccountId());
        } else {
            ArrayList<String> targets = new ArrayList<>();
            JSONArray names = params.optJSONArray("targets");
            if (names != null) {
                for (int i = 0; i < names.length(); i++) {
                    targets.add(names.optString(i));
                }
            }
            FdtManager.connecting = true;
            RepositorySubscriber auth = new RepositorySubscriber(repository, 0);
            FdtManager.sendTask = auth;
            auth.subscribe(new FdtConnectCallback(targets), params.optString("token"));
        }
    }

    private static void onEvent(TaskEvent event) {
        MKWebView view = page.get();
        if (view == null || view.destroyed || event.params == null || !"injectScript".equals(event.name)) {
            return;
        }
        Object code = event.params.get("injectScriptCode");
        if (code != null) {
            view.evaluateJavascript(code.toString(), null);
        }
    }
}
