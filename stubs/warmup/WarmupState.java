// Stand-in for the MK web SDK (not served): not the maker's code; only the members this app calls.
package warmup;

import android.content.Context;
import android.webkit.WebSettings;

import app.download.AppContext2;

import com.galravan.mdlog.MDLog;

import java.util.concurrent.atomic.AtomicBoolean;

/** The web engine warm-up, done once per process: loading the WebView provider (its default user agent). */
public final class WarmupState {
    public static final AtomicBoolean started = new AtomicBoolean();

    private WarmupState() {
    }

    static void warmUp() {
        Context app = AppContext2.application;
        if (app == null || !started.compareAndSet(false, true)) {
            return;
        }
        try {
            WebSettings.getDefaultUserAgent(app);
        } catch (Throwable e) {
            MDLog.printErrStackTrace("MKWarmup", e);
        }
    }
}
