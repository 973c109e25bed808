package app.boot;

import app.analytics.Bounded;
import app.analytics.ReportSink;
import app.analytics.Sdk;
import app.bridge2.NativeBridgeHandler;
import app.logging.Logger2;
import app.logging.StatusCallback;
import app.mk.bootstrap.CacheEntry;
import com.google.firebase.components.ComponentRegistrar;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class implements several unrelated callback interfaces, and most of its methods return fixed
 * values.
 */
public final class LogUploadComponents implements ServiceHolderProvider, U7.a_2, StatusCallback, s1.f_2, O2.a_2, Bounded {

    /**
     * Nothing is sent when the analytics session is disabled or the file does not exist. Otherwise
     * the file goes to Sdk.listener.
     */
    public static boolean uploadLogFile(File file) {
        if (!Sdk.session.isEnabled()) {
            return false;
        }
        if (!file.exists()) {
            return false;
        }
        ReportSink reportSink = Sdk.listener;
        HashMap map = new HashMap();
        // The only extra field sent with the file is the current time in milliseconds, as a
        // decimal string.
        map.put("timestamp", "" + System.currentTimeMillis());
        // The URL ends with "fr=" followed by Sdk.config.getFrom(), appended as is.
        reportSink.uploadFile(file, "https://logs.example/offline/api/clientLog/upload?fr=".concat(Sdk.config.getFrom()), map);
        file.getAbsolutePath();
        return false;
    }

    @Override
    public Object a() {
        return new t2.u_2();
    }

    @Override
    public void onFail(String str) {
        Logger2.i("onFail", str);
    }

    @Override
    public X0.A_2 e() {
        return new X0.s_2(-9223372036854775807L);
    }

    @Override
    public void onSuccess(String str) {
        Logger2.i("onSuccess", str);
    }

    @Override
    public long g(X0.k_2 extractorInput) {
        return -1L;
    }

    @Override
    public void h(long j) {
    }

    // Wraps each named component's factory so it is created through a named wrapper.
    public List i(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (D4.b component : componentRegistrar.getComponents()) {
            // Components without a name pass through unchanged. The output list keeps the input
            // order and size.
            String name = component.a;
            if (name != null) {
                A0.c_2 factory = new A0.c_2(14, name, component);
                Set providedInterfaces = component.b;
                Set dependencies = component.c;
                int instantiation = component.d;
                int type = component.e;
                Set publishedEvents = component.g;
                // The component is rebuilt with every original field except its factory, which is
                // replaced by the wrapper.
                component = new D4.b(name, providedInterfaces, dependencies, instantiation, type, factory, publishedEvents);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    @Override
    public String sign(String method, String baseUrl, String path, JSONObject payload, String fragment) throws JSONException {
        // This is always sent as a "form" request. The fragment is used only to build the
        // CacheEntry.
        return NativeBridgeHandler.performRequest(method, baseUrl, path, payload, null, "form", new CacheEntry(method, fragment));
    }

    @Override
    public int size() {
        throw null;
    }

    @Override
    public boolean isEnabled() {
        throw null;
    }
}
