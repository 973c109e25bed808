/*
 * Holds the process-wide state of the FDT remote-debugging session as static fields that the
 * connect and auth callbacks write and the request layer reads. injectDevtools rewrites an HTML
 * response so the page loads the devtools script. injectScript builds a snippet that tags that
 * script with the device mac and a page id and posts it to the native target. reset undoes a
 * session: it clears flags, disposes tasks, closes the websocket, empties the session store and
 * pending list, and posts fdt_disconnect.
 */
package app.fdt;

import app.callback.ResultCallback;

import app.service.BaseRequest;

import app.socket.ResultChecker;

import app.subscription.RepositorySubscriber;

import app.task.TaskConfig;
import app.task.TaskEvent;


import android.webkit.WebResourceResponse;

import com.galravan.mdlog.MDLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FdtManager {
    public static boolean webViewDebug;
    public static boolean dnsMocked;

    public static boolean running;
    public static boolean connecting;
    /**
     * Host address used for the DNS mock on connect; reset returns it to the empty string.
     */
    public static String targetIp = "";
    /**
     * Set from the connect result and embedded in auth requests and injected scripts; reset leaves
     * it unchanged.
     */
    public static String macAddress = "";

    /**
     * Receives connect-stage results, while resultSink receives login-stage results.
     */
    public static ResultCallback logListener;
    /** The FDT server's websocket address (a setting; tests point it at a local server). */
    public static String wsUrl = "wss://fdt.example/ws";

    public static ResultCallback resultSink;

    public static RepositorySubscriber authTask;

    /**
     * Built on first getValue by ValueFactory kind 0 and then reused; Kotlin's default lazy
     * initializes under a lock, so concurrent first calls share one instance.
     */
    public static final kotlin.Lazy cacheHolder = kotlin.LazyKt.lazy(ValueFactory.repositoryFactory);

    public static final ArrayList pendingMessages = new ArrayList();
    public static RepositorySubscriber pendingTask;
    public static RepositorySubscriber sendTask;

    public static final kotlin.Lazy sessionHolder = kotlin.LazyKt.lazy(ValueFactory.sessionStoreFactory);

    public static FdtSessionStore getSession() {
        return (FdtSessionStore) sessionHolder.getValue();
    }

    public static void injectDevtools(WebResourceResponse webResourceResponse) {
        MDLog.i("FDTManager", "fdt replace");
        try {
            // Reads the whole body into memory in 1024-byte chunks; the try-with-resources closes
            // the original stream once it is consumed.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            try (java.io.InputStream in = webResourceResponse.getData()) {
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
            }
            // The body is decoded as UTF-8 whatever encoding the response declares.
            String html = out.toString(StandardCharsets.UTF_8.name());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(html, "str");
            // Inserts the script tag before each case-sensitive occurrence of </head>. For
            // <head></head> the result is <head><script ...></script> followed by a newline and
            // </head>, and a page without </head> comes back unchanged.
            String replacedHtml = kotlin.text.StringsKt.replace(html, "</head>", "<script type=\"text/javascript\" fdt-host=\"fdt.example/io\" fdt-protocol=\"wss\" name=\"fdt-devtools\" src=" + "https://static.example/fdt-devtools/fdt-devtools-min.js" + "></script>\n" + "</head>", false);
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] bytes = replacedHtml.getBytes(charset);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            webResourceResponse.setData(new ByteArrayInputStream(bytes));
        } catch (Exception e) {
            MDLog.printErrStackTrace("FDTManager", e);
        }
    }

    public static void reset() {
        running = false;
        MDLog.i("FDTManager", "reset");
        BaseRequest.mkLogSender = null;
        targetIp = "";
        webViewDebug = false;

        RepositorySubscriber task = pendingTask;
        if (task != null) {
            task.dispose();
        }

        RepositorySubscriber sendTasker = sendTask;
        if (sendTasker != null) {
            sendTasker.dispose();
        }

        dnsMocked = false;
        BaseRequest.mkLogSendEnabled = false;
        io.reactivex.disposables.Disposable intr = ResultChecker.subscription;
        if (intr != null) {
            intr.dispose();
        }

        FdtWebSocketClient webSocket = ResultChecker.client;
        if (webSocket != null) {
            // A client that never began its handshake is not closed; in every case the static
            // reference is cleared below.
            if (webSocket.getReadyState() != org.java_websocket.WebSocket.READYSTATE.NOT_YET_CONNECTED) {
                webSocket.close();
            }
        }

        ResultChecker.client = null;
        // Creates the session store if this is its first access, then empties it.
        getSession().entries.clear();
        pendingMessages.clear();
        TaskConfig taskConfig = TaskConfig.getInstance();
        TaskEvent event = new TaskEvent("fdt_disconnect");
        event.targets = new String[]{"native"};
        taskConfig.post(event);
    }

    public static void injectScript(String str) {
        MDLog.d("FDTManager", "getInjectScript: fdt-target=" + macAddress + ", data-uuid=" + str);
        // Both values land inside single-quoted JavaScript strings, so they are escaped; the
        // unescaped page id still goes into the event's pageID parameter.
        String macLiteral = escapeJsString(macAddress);
        String pageLiteral = escapeJsString(str);
        // The snippet tags the first element named fdt-devtools when one is present, then calls
        // window.remoteDebugger.showDev() whether or not it was found.
        String script = "\n            ;(function(){\n                var devtools=document.getElementsByName('fdt-devtools')[0];\n                console.info(devtools, 'fdtMac=" +
                macLiteral +
                "', 'pageID=" +
                pageLiteral +
                "');\n                if(devtools){\n                    devtools.setAttribute('fdt-target', '" +
                macLiteral +
                "');\n                    devtools.setAttribute('data-uuid', '" +
                pageLiteral +
                "');\n                }\n                window.remoteDebugger.showDev();\n            })();\n            ";

        String scriptCode = script;
        TaskConfig taskConfig = TaskConfig.getInstance();
        TaskEvent event = new TaskEvent("injectScript");

        Map map = new LinkedHashMap();
        map.put("pageID", str);
        map.put("injectScriptCode", scriptCode);

        event.params = map;
        event.targets = new String[]{"native"};
        taskConfig.post(event);
    }

    /**
     * Returns the body of a JavaScript string literal: null becomes the text null, and quotes,
     * backslash, CR and LF get backslash escapes. Angle brackets become Unicode escapes so the
     * value cannot end a script element, and other control characters plus U+2028 and U+2029
     * become four-hex escapes. For example a'b becomes a\'b, and a tab becomes a six-character
     * escape ending in 0009.
     */
    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '<': sb.append("\\u003c"); break;
                case '>': sb.append("\\u003e"); break;
                default:
                    if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }
}
