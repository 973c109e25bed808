package app.webview;

import app.common.CommonUtils;
import app.platform.AppGlobals;
import app.platform.SystemProperties;
import app.platform.ValueProvider;
import app.security.ResultChecker;
import app.storage.AtTypeRegistry;
import app.text.StringDecoder;

import M4.O0_2;

import P0.U_2;
import P0.f0_2;
import P0.y_2;

import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.talvetra.obvavio.Coded;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import s0.P_2;

import v4.I_2;

import u4.PluginRegistrar;

public final class ModeDispatcher implements PluginRegistrar, Nb.c_2, v0.c_2, B3.d_2, R.d_2, ValueProvider {
    public final int kind;

    public ModeDispatcher(int i_3) {
        this.kind = i_3;
    }

    private final void noOp() {
    }

    @Override
    public Object apply(Object candidate) {
        switch (this.kind) {
            case 10:
                return I_2.r(((Q0.h_2) candidate).a);
            case 18:
                return ((X0.n_2) candidate).c().getClass().getSimpleName();
            case 19:
                f0_2 callback = ((y_2) candidate).s();
                return I_2.m(v4.r_2.u(callback.b, new ModeDispatcher(21)));
            case 21:
                return ((P_2) candidate).c;
            case 22:
                Q4.a_2.b.getClass();
                return N4.a_2.a.i((O0_2) candidate).getBytes(Charset.forName("UTF-8"));
            case 24:
                return ((u1.a_2) candidate).b;
            default:
                return ((u1.a_2) candidate).c;
        }
    }

    @Override
    public boolean isFocused(View view) {
        return view.hasFocus();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public Object provide() {
        try {
            switch (this.kind) {
                case 26: {
                    if (ResultChecker.cachedConfig == null) {
                        try {
                            ResultChecker.cachedConfig = new String(Coded.doCommand("".getBytes(), 101));
                        } catch (Throwable e) {
                            // One retry when the native call fails.
                            ResultChecker.cachedConfig = new String(Coded.doCommand("".getBytes(), 101));
                        }
                    }
                    JSONObject object;
                    try {
                        object = new JSONObject(ResultChecker.cachedConfig);
                    } catch (JSONException e) {
                        object = new JSONObject();
                    }
                    return object;
                }
                case 27:
                    StringBuilder stringBuilder = new StringBuilder();
                    if (AtTypeRegistry.instance == null) {
                        AtTypeRegistry registry = new AtTypeRegistry();
                        if (H.b.d(AppGlobals.appContext, StringDecoder.decode(new byte[]{})) == 0) {
                            File file = Environment.getExternalStorageDirectory();
                            if (file != null && file.exists()) {
                                try {
                                    StatFs statFs = new StatFs(file.getPath());
                                    AtTypeRegistry.totalBytes = statFs.getTotalBytes();
                                    AtTypeRegistry.availableBytes = statFs.getAvailableBytes();
                                } catch (Exception e) {
                                    AtTypeRegistry.totalBytes = 0;
                                    AtTypeRegistry.availableBytes = 0;
                                }
                            }
                        }
                        if (AtTypeRegistry.totalBytes == 0 || AtTypeRegistry.availableBytes == 0) {
                            String[] command = new String[]{};
                            Process process = null;
                            DataOutputStream dataOutputStream = null;
                            BufferedReader bufferedReader2 = null;
                            BufferedReader bufferedReader3 = null;
                            StringBuilder stringBuilder2 = null;
                            try {
                                process = Runtime.getRuntime().exec(SystemProperties.keyName);
                                dataOutputStream = new DataOutputStream(process.getOutputStream());
                                for (int index = 0; index < 2; index++) {
                                    String str = command[index];
                                    if (str != null) {
                                        dataOutputStream.write(str.getBytes());
                                        dataOutputStream.writeBytes(SystemProperties.systemValue);
                                        dataOutputStream.flush();
                                    }
                                }
                                dataOutputStream.writeBytes(SystemProperties.prefixedValue);
                                dataOutputStream.flush();
                                process.waitFor();
                                StringBuilder stringBuilder3 = new StringBuilder();
                                bufferedReader2 = new BufferedReader(new InputStreamReader(process.getInputStream()));
                                // Output read so far is kept even if reading fails later on.
                                stringBuilder2 = stringBuilder3;
                                bufferedReader3 = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                                while (true) {
                                    String readLine = bufferedReader2.readLine();
                                    if (readLine == null) {
                                        break;
                                    }
                                    stringBuilder3.append(readLine);
                                }
                                while (true) {
                                    String readLine2 = bufferedReader3.readLine();
                                    if (readLine2 == null) {
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (dataOutputStream != null) {
                                        dataOutputStream.close();
                                    }
                                    if (bufferedReader2 != null) {
                                        bufferedReader2.close();
                                    }
                                    if (bufferedReader3 != null) {
                                        bufferedReader3.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if (process != null) {
                                    process.destroy();
                                }
                            }
                            for (String str2 : (stringBuilder2 != null ? stringBuilder2.toString() : "").split("\n")) {
                                if (!str2.contains(StringDecoder.decode(new byte[]{}))) {
                                    Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{})).matcher(str2);
                                    if (matcher.find()) {
                                        AtTypeRegistry.totalBytes = Long.parseLong(matcher.group(1));
                                        AtTypeRegistry.availableBytes = Long.parseLong(matcher.group(3));
                                    }
                                }
                            }
                        }
                        AtTypeRegistry.instance = registry;
                    }
                    AtTypeRegistry.instance.getClass();
                    return stringBuilder.append(Long.valueOf(AtTypeRegistry.totalBytes)).append("").toString();
                case 28:
                    String str3 = CommonUtils.lastKey;
                    if (str3 == null) {
                        str3 = Settings.System.getString(AppGlobals.appContext.getContentResolver(), StringDecoder.decode(new byte[]{}));
                        if (TextUtils.isEmpty(str3)) {
                            str3 = "";
                        }
                        CommonUtils.lastKey = str3;
                    }
                    return str3;
                default:
                    str3 = "";
                    try {
                        if (!(com.bumptech.glide.d_2.f == null || com.bumptech.glide.d_2.e == null || !com.bumptech.glide.d_2.e.isWifiEnabled())) {
                            return com.bumptech.glide.d_2.f.getBSSID().trim().replace(StringDecoder.decode(new byte[]{}), "");
                        }
                    } catch (Exception e) {
                    }
                    return str3;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void accept(Object paramObject) {
        ((U_2) paramObject).b.getClass();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
