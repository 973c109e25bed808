/*
 * Bundles many small adapters into one class. Each constructor records a kind tag and a source
 * object, and each method casts source to the one type it needs. A method therefore works only on
 * an instance built with a matching source and throws ClassCastException otherwise. The roles
 * include reading a cached settings JSON file (kind 7), turning a list of ChannelEvent into a
 * JSONObject, building an OkHttpClient (kind 13), answering SensitiveContent method-channel calls,
 * driving text input state, and media loader callbacks. Only onMethodCall branches on the kind
 * tag.
 */
package app.diagnostics.util;

import A4.g_2;

import C0.j_2;

import E1.e_2;

import F0.r_2;

import J1.L_2;
import J1.s_2;
import J1.t;

import J4.f_2;

import P0.Y_2;
import P0.Z_2;
import P0.f0_2;

import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient;

import T0.i_2;
import T0.k_2;
import T0.n_2;

import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.mk.bootstrap.i0_2;
import app.mk.bootstrap.z1_2;

import bridge.CallbackInfo;
import bridge.EventSender;

import c0.c_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import json.JsonUtils;

import network.RequestParams;

import org.json.JSONObject;

import s0.P_2;
import s0.w_2;

import util.StringUtils;

import v0.m_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

public final class SettingsCache implements Y_2, L_2, i_2, c_2, o5.b, MethodCallHandler {
    /**
     * Read only by onMethodCall, where kind 19 ignores every call.
     */
    public final int kind;
    /**
     * Its runtime type decides which methods can be called.
     */
    public final Object source;

    public SettingsCache(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    public static E0.b fromSession(android.support.v4.media.session.b session) {
        new z1_2(13);
        session.getClass();
        new HashMap();
        throw null;
    }

    /**
     * Builds a codec string from two values read from data and returns it in a kind 9 instance.
     * The first value's upper bits select the prefix: 4, 5 or 7 give "dvhe", 8 gives "hev1", 9
     * gives "avc3", and anything else returns null. The second number joins the first value's low
     * bit (as bit 5) with bits 3 to 7 of the second value. For example, first 10 and second 48
     * give 5 and (0<<5)|6 = 6, so the result is "dvhe.05.06". A second number of 10 or more drops
     * the leading zero, as in ".13".
     */
    public static SettingsCache parseCodecConfig(m_2 data) {
        String str;
        data.H(2);
        int u = data.u();
        int i = u >> 1;
        int i2 = data.u();
        int i3 = ((u & 1) << 5) | ((i2 >> 3) & 31);
        if (i == 4 || i == 5 || i == 7) {
            str = "dvhe";
        } else {
            if (i != 8) {
                if (i != 9) {
                    return null;
                }
                str = "avc3";
            } else {
                str = "hev1";
            }
        }
        return new SettingsCache(9, str + ".0" + i + (i3 >= 10 ? "." : ".0") + i3);
    }

    @Override // J1.L_2
    public int a(View view) {
        // Gives the outer left edge. For example, getLeft 100, a.left 8 and leftMargin 4 give 88.
        ViewGroup.MarginLayoutParams layoutParams = (t) view.getLayoutParams();
        return view.getLeft() - ((t) view.getLayoutParams()).a.left - layoutParams.leftMargin;
    }

    @Override // c0.c_2
    public Object b(c0.b completer) {
        // Needs the Function1 source from the kind 11 constructor.
        return ((Function1) this.source).invoke(completer);
    }

    @Override // J1.L_2
    public int c() {
        // c, f and j all need an s_2 source.
        return ((s_2) this.source).s();
    }

    @Override // T0.i_2
    public e_2 d(k_2 loadable, long j, long j2, IOException iOException, int i) {
        ((j_2) ((C0.e_2) this.source).a).z(iOException);
        return n_2.e;
    }

    @Override // P0.Y_2
    public void e(Z_2 loader) {
        F0.l_2 mediaPeriod = (F0.l_2) this.source;
        mediaPeriod.q.e(mediaPeriod);
    }

    @Override // J1.L_2
    public int f() {
        s_2 selectionManager = (s_2) this.source;
        return selectionManager.f - selectionManager.t();
    }

    @Override // o5.b
    public Object get() {
        l5.L_2 providerHolder = l5.L_2.a;
        g_2 firebaseApp = (g_2) ((o5.c_2) this.source).a;
        Intrinsics.checkNotNullParameter(firebaseApp, "firebaseApp");
        return l5.L_2.a(firebaseApp);
    }

    @Override // T0.i_2
    public void h(k_2 loadable, long j, long j2) {
        boolean z;
        C0.e_2 loader = (C0.e_2) this.source;
        // Reads the flag while holding the same lock as U0.a_2.b_3. If the flag is false, the
        // source receives an IOException that wraps a ConcurrentModificationException, and q is
        // not called.
        synchronized (U0.a_2.b_3) {
            z = U0.a_2.c;
        }
        if (!z) {
            ((j_2) loader.a).z(new IOException(new ConcurrentModificationException()));
            return;
        }
        loader.q();
    }

    @Override // J1.L_2
    public View j(int i) {
        return ((s_2) this.source).o(i);
    }

    /**
     * Mirrors a for the right side. For example, getRight 200, a.right 8 and rightMargin 4 give
     * 212.
     */
    @Override // J1.L_2
    public int k(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (t) view.getLayoutParams();
        return view.getRight() + ((t) view.getLayoutParams()).a.right + layoutParams.rightMargin;
    }

    /**
     * Ignores the format and always returns the same constant.
     */
    public E0.i_2 resolve(w_2 format) {
        return E0.i_2.a;
    }

    /**
     * Sends JSON to the callback's event name. A status code of 1 sends {"status":2}, and any
     * other code sends {"status":1}. The tag must not be null, or checkNotNullParameter throws.
     */
    public void reportStatus(int i, Exception exc, String str) {
        Intrinsics.checkNotNullParameter(str, "tag");
        String str2 = (String) ((CallbackInfo) this.source).eventName;
        if (i == 1) {
            ((EventSender) ((CallbackInfo) this.source).sender).send(str2, JsonUtils.toJson(new String[]{"status"}, new Object[]{2}).toString());
        } else {
            ((EventSender) ((CallbackInfo) this.source).sender).send(str2, JsonUtils.toJson(new String[]{"status"}, new Object[]{1}).toString());
        }
    }

    /**
     * Decrements the period's r field and returns while it stays positive. The remaining steps run
     * only when it reaches zero or below.
     */
    public void onPeriodPrepared() {
        F0.l_2 mediaPeriod = (F0.l_2) this.source;
        int i = mediaPeriod.r - 1;
        mediaPeriod.r = i;
        if (i > 0) {
            return;
        }
        r_2[] periods = mediaPeriod.t_2;
        // The first pass only sizes the array. For example, periods holding 2, 0 and 3 groups give
        // a total of 5.
        int total = 0;
        for (r_2 period : periods) {
            period.b();
            total += period.I.a;
        }
        TrackGroupsHolder:
        {
        }
        P_2[] trackGroupArr = new P_2[total];
        r_2[] periods2 = mediaPeriod.t_2;
        // The second pass copies groups in period order, so in the example above the first period
        // fills indexes 0 and 1 and the third fills indexes 2 to 4.
        int i3 = 0;
        for (r_2 period : periods2) {
            period.b();
            int i4 = period.I.a;
            int i5 = 0;
            while (i5 < i4) {
                period.b();
                trackGroupArr[i3] = period.I.a(i5);
                i5++;
                i3++;
            }
        }
        // The combined groups are stored before q.g is notified, so the callback sees them.
        mediaPeriod.s = new f0_2(trackGroupArr);
        mediaPeriod.q.g(mediaPeriod);
    }

    @Override // io.flutter.plugin.common.MethodChannel.MethodCallHandler
    public void onMethodCall(MethodCall call, Result result) {
        Object obj = this.source;
        int i = this.kind;
        boolean z = true;
        // Kind 19 returns without replying. Every other kind treats source as an i0_2. When its a
        // field is null, no reply is sent.
        switch (i) {
            case 19:
                return;
            default:
                i0_2 sensitiveContentChannel = (i0_2) obj;
                if (sensitiveContentChannel.a != null) {
                    String str = call.method;
                    str.getClass();
                    switch (str) {
                        case "SensitiveContent.getContentSensitivity":
                            try {
                                int k = ((A0.s_2) sensitiveContentChannel.a).k();
                                // Passes 0, 1 and 2 through unchanged and maps any other value to
                                // 3.
                                Integer numValueOf = k != 0 ? k != 1 ? k != 2 ? 3 : 2 : 1 : 0;
                                result.success(numValueOf);
                                break;
                            } catch (IllegalStateException | IllegalArgumentException e) {
                                result.error("error", e.getMessage(), null);
                                break;
                            }
                        case "SensitiveContent.setContentSensitivity":
                            // The cast runs before the try, so a non-Integer argument is not
                            // turned into result.error.
                            int iIntValue = ((Integer) call.arguments).intValue();
                            try {
                                A0.s_2 handler = (A0.s_2) sensitiveContentChannel.a;
                                int sensitivity;
                                // Only 0 to 2 are accepted; for example, 5 throws, and the catch
                                // below reports it as result.error with code "error".
                                if (iIntValue == 0) {
                                    sensitivity = 0;
                                } else if (iIntValue == 1) {
                                    sensitivity = 1;
                                } else if (iIntValue == 2) {
                                    sensitivity = 2;
                                } else {
                                    throw new IllegalArgumentException(StringUtils.surround(iIntValue, "contentSensitivityIndex ", " not known to the SensitiveContentChannel."));
                                }
                                handler.r(sensitivity);
                                result.success(null);
                                break;
                            } catch (IllegalStateException | IllegalArgumentException e2) {
                                result.error("error", e2.getMessage(), null);
                                break;
                            }
                        case "SensitiveContent.isSupported":
                            ((A0.s_2) sensitiveContentChannel.a).getClass();
                            // Reports true only on API level 35 or higher.
                            if (Build.VERSION.SDK_INT < 35) {
                                z = false;
                            }
                            result.success(Boolean.valueOf(z));
                            break;
                        default:
                            result.notImplemented();
                            break;
                    }
                }
                return;
        }
    }

    /**
     * Needs the kind 7 source, which is the settings file. It returns null when the file is
     * missing or when reading or parsing throws; the exception is logged. The finally block passes
     * the stream, which may still be null, to f_2.b on every path.
     */
    public JSONObject readCachedSettings() {
        // Android log level 3 is DEBUG and level 2 is VERBOSE, so each message is built only when
        // that level is enabled.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fileInputStream = null;
        try {
            File file = (File) this.source;
            if (file.exists()) {
                fileInputStream = new FileInputStream(file);
                return new JSONObject(f_2.i(fileInputStream));
            } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
            }
            return null;
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            return null;
        } finally {
            f_2.b(fileInputStream, "Error while closing settings cache file.");
        }
    }

    public void setTextInputClient(int i, yb.m_2 f) {
        io.flutter.plugin.editing.j_2 textInputChannel = (io.flutter.plugin.editing.j_2) this.source;
        // The old helper in h gets e(textInputChannel) before it is replaced. The new helper gets
        // a(textInputChannel) only at the end, after m is cleared.
        textInputChannel.d();
        textInputChannel.f = f;
        textInputChannel.e = new A0.r_2(2, i, 5);
        textInputChannel.h.e(textInputChannel);
        aa.w_2 contentSensitivitySettings = f.j;
        textInputChannel.h = new io.flutter.plugin.editing.g_2(contentSensitivitySettings != null ? (yb.n_2) contentSensitivitySettings.d : null, textInputChannel.a);
        textInputChannel.e(f);
        // Setting i forces the next setEditingState to restart input for the new client.
        textInputChannel.i = true;
        if (textInputChannel.e.b == 3) {
            textInputChannel.p = false;
        }
        textInputChannel.m = null;
        textInputChannel.h.a(textInputChannel);
    }

    public void updateEditableRect(double d, double d2, double[] fArr) {
        io.flutter.plugin.editing.j_2 textInputChannel = (io.flutter.plugin.editing.j_2) this.source;
        textInputChannel.getClass();
        double[] dArr = new double[4];
        // Treats fArr as a 4x4 matrix. The flag is true when elements 3 and 7 are zero and 15 is
        // one.
        boolean z = fArr[3] == 0.0d && fArr[7] == 0.0d && fArr[15] == 1.0d;
        double d4 = fArr[12];
        double d5 = fArr[15];
        // Seeds left, right, top and bottom with the transformed origin, which is the translation
        // divided by element 15. The three c calls then pass the other corners of the d by d2 box.
        dArr[0] = d4 / d5;
        dArr[1] = d4 / d5;
        dArr[2] = fArr[13] / d5;
        dArr[3] = fArr[13] / d5;
        G2.s_2 bounds = new G2.s_2(z, fArr, dArr);
        bounds.c(d, 0.0d);
        bounds.c(d, d2);
        bounds.c(0.0d, d2);
        float f = textInputChannel.a.getContext().getResources().getDisplayMetrics().density;
        // Scales by display density. The cast truncates left and top, and ceil rounds up right and
        // bottom. For example, left 10.2, top 20.7, right 110.5 and bottom 70.1 at density 2 give
        // Rect(20, 41, 221, 141).
        textInputChannel.m = new Rect((int) (dArr[0] * f), (int) (dArr[2] * f), (int) Math.ceil(dArr[1] * f), (int) Math.ceil(dArr[3] * f));
    }

    public void setEditingState(yb.n_2 newState) {
        io.flutter.plugin.editing.j_2 textInputChannel = (io.flutter.plugin.editing.j_2) this.source;
        io.flutter.embedding.android.t view = textInputChannel.a;
        // The comparison runs only when no restart is already pending and the old state has a
        // range with d >= 0 and e > d. Otherwise i keeps its value.
        if (!textInputChannel.i) {
            yb.n_2 oldState = textInputChannel.o;
            if (oldState != null) {
                int i = oldState.d;
                if (i >= 0) {
                    int i2 = oldState.e;
                    if (i2 > i) {
                        // A restart is needed unless the composing region kept its length and text
                        boolean z = true;
                        // Old text "hello" with range 1..3 ("el") against new "help" with range
                        // 1..3 needs no restart. A new range of 0..2 ("he") differs, so it forces
                        // one.
                        if (i2 - i == newState.e - newState.d) {
                            z = false;
                            for (int i3 = 0; i3 < i2 - i; i3++) {
                                if (oldState.a.charAt(i3 + i) != newState.a.charAt(i3 + newState.d)) {
                                    z = true;
                                    break;
                                }
                            }
                        }
                        textInputChannel.i = z;
                    }
                }
            }
        }
        // The new state is stored and pushed to h before the restart, so restartInput sees it.
        // Clearing i afterwards stops the next call from restarting again.
        textInputChannel.o = newState;
        textInputChannel.h.f(newState);
        if (textInputChannel.i) {
            textInputChannel.b.restartInput(view);
            textInputChannel.i = false;
        }
    }

    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            // Needs the ArrayList source that the int constructor gives every kind except 1.
            // Entries that are null, have an empty key or have a null value are skipped. A
            // repeated key keeps the last value. Any exception ends the loop and returns the
            // fields copied so far.
            Iterator it = ((ArrayList) this.source).iterator();
            while (it.hasNext()) {
                ChannelEvent paramsBean = (ChannelEvent) it.next();
                if (paramsBean != null && !TextUtils.isEmpty(paramsBean.key) && paramsBean.value != null) {
                    jSONObject.put(paramsBean.key, paramsBean.value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    @Override // T0.i_2
    public void y(k_2 loadable, long j, long j2, boolean z) {
    }

    public SettingsCache(int i) {
        this.kind = i;
        // Kind 1 gets a plain Object. Every other kind gets an empty ArrayList, which toJson
        // expects.
        switch (i) {
            case 1:
                this.source = new Object();
                break;
            default:
                this.source = new ArrayList();
                break;
        }
    }

    public SettingsCache(P4.c_2 store) {
        this.kind = 7;
        // The settings file named here is the one readCachedSettings opens.
        this.source = new File((File) store.c, "com.crashlytics.settings.json");
    }

    public SettingsCache(String str) {
        this.kind = 13;
        // The client uses a RequestParams holding str as its DNS resolver, 5-second write and read
        // timeouts, and followSslRedirects. The connect timeout is left at the builder default.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        RequestParams requestParams = new RequestParams();
        requestParams.value = str;
        httpClientBuilder.dns(requestParams);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        httpClientBuilder.writeTimeout(5L, timeUnit);
        httpClientBuilder.followSslRedirects(true);
        httpClientBuilder.readTimeout(5L, timeUnit);
        this.source = httpClientBuilder.build();
    }

    public SettingsCache(Function1 function) {
        this.kind = 11;
        this.source = function;
    }

    public SettingsCache(UUID uuid, int i, byte[] bArr) {
        this.kind = 17;
        // Only the UUID becomes the source.
        this.source = uuid;
    }
}
