/*
 * A single no-argument Kotlin function whose invoke() picks one of several jobs by the int kind
 * and casts the target object to what that job needs. Kind 1 builds an OkHttpClient, kind 2
 * reports success to a callback, kind 6 rebuilds a web view, and kind 7 checks a Preferences file
 * from a producer function and resolves its absolute path. Every other kind makes a Handler on a
 * new thread. A throwable from any job leaves invoke() as is, without being wrapped.
 */
package matrix.leak;

import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient;


import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;


import app.dns.DnsSwitch;
import app.net.ClientHook;
import app.net.NetworkConfig;
import app.fdt.FdtWebSocketClient;



import com.talvetra.mk.bussiness.ui.MKWebViewWrapper;
import com.talvetra.mmdns.MMOkHttpDns;


import kotlin.Unit;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;

import app.webview2.DelegatingLoadListener;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** 按 kind 分派执行的无参任务。 */
public final class MatrixTask extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke(); values without a case of their own, such as 3, go to the
     * default branch.
     */
    public final int kind;
    public final Object target;

    public MatrixTask(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind at 7, so target must be a function that returns a File.
     */
    public MatrixTask(kotlin.jvm.functions.Function0 fileProducer) {
        super(0);
        this.kind = 7;
        this.target = fileProducer;
    }

    @Override
    public final Object invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            Object obj = this.target;
            switch (this.kind) {
                case 1: {
                    // The builder starts from a default client, and a custom DNS is set only when
                    // a switch exists and is enabled.
                    OkHttpClient baseClient = new OkHttpClient();
                    OkHttpClient.Builder builder = baseClient.newBuilder();
                    DnsSwitch dnsSwitch = NetworkConfig.dnsSwitch;
                    if (dnsSwitch != null && dnsSwitch.isEnabled()) {
                        builder.dns(new MMOkHttpDns());
                    }
                    ClientHook hook = NetworkConfig.clientHook;
                    if (hook != null) {
                        // The hook runs before build() but is given neither the builder nor the
                        // client.
                        hook.prepare();
                    }
                    return builder.build();
                }
                case 2:
                    ((callback.ResultCallback) ((app.executor.TaskRunnable) obj).owner).onSuccess(null, true);
                    return unit;
                case 6: {
                    MKWebViewWrapper wrapper = ((DelegatingLoadListener) obj).wrapper;
                    // The crashed renderer takes its web view along: a new one is made for the same page.
                    String url = wrapper.pageUrl;
                    wrapper.release();
                    MKWebViewWrapper.setup(wrapper, wrapper.getHostActivity(), url, false, ((DelegatingLoadListener) obj).delegate, null, 0);
                    return unit;
                }
                case 7: {
                    File file2 = (File) ((kotlin.jvm.functions.Function0) this.target).invoke();
                    Intrinsics.checkNotNullParameter(file2, "<this>");
                    String name = file2.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    // The extension is the text after the last dot, or empty when there is no dot,
                    // so settings.preferences_pb passes and settings throws.
                    if (!kotlin.text.StringsKt.substringAfterLast(name, '.', "").equals("preferences_pb")) {
                        throw new IllegalStateException("File extension for file: " + file2 + " does not match required extension for Preferences file: preferences_pb");
                    }
                    File absoluteFile = file2.getAbsoluteFile();
                    Intrinsics.checkNotNullExpressionValue(absoluteFile, "file.absoluteFile");
                    return absoluteFile;
                }
                // Any other kind lands here and expects a FdtWebSocketClient. Each call
                // starts a new thread whose Looper backs the returned Handler.
                default: {
                    String threadName = ((FdtWebSocketClient) obj).logTag;
                    HandlerThread handlerThread = new HandlerThread(threadName, 0);
                    handlerThread.start();
                    return new Handler(handlerThread.getLooper());
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 以非受检方式重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
        // unchanged.
        throw (T) thrown;
    }
}
