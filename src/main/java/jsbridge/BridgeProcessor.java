package jsbridge;

import app.bridge2.BridgeDispatcher;
import app.bridge2.BridgeHandler;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

/**
 * An MKWebView's bridge: page calls go to the dispatcher's namespace handlers; a namespace that has
 * none is offered to the registered bridges first, which may wait for an answer (mk_view asks the
 * Dart side), so they run off the main thread. Unanswered calls end in the dispatcher, which
 * reports BridgeNotFound.
 */
public final class BridgeProcessor implements MKWebView.BridgeRouter {
    private static final ExecutorService bridgeThreads = Executors.newCachedThreadPool();

    public final BridgeDispatcher dispatcher;
    public BridgeRegistry registry = new BridgeRegistry();

    public BridgeProcessor(BridgeDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void dispatch(String namespace, String method, JSONObject params) {
        ArrayList bridges = registry != null ? registry.bridges : null;
        if (dispatcher.handlers.containsKey(namespace) || bridges == null || bridges.isEmpty()) {
            dispatcher.dispatch(namespace, method, params);
            return;
        }
        ArrayList snapshot = new ArrayList(bridges);
        bridgeThreads.execute(() -> {
            for (Object bridge : snapshot) {
                if (((BridgeHandler) bridge).handle(namespace, method, params)) {
                    return;
                }
            }
            dispatcher.dispatch(namespace, method, params);
        });
    }
}
