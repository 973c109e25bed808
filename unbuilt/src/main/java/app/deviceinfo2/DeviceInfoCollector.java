package app.deviceinfo2;

import app.error.ErrorCodeException;

import app.fep.Alignment;
import app.mk.bootstrap.AdapterHolder;
import app.net3.NetworkUtils;
import app.push.dispatch.DispatchHolder;
import app.util3.ReflectMethod;
import app.util4.Defaults;

import app.task.TaskConfig;

import app.upload.UploadRequest;

import android.content.Context;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;

import com.obvavio.coded.Native;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DeviceInfoCollector {
    static {
        Alignment.nativeCommandString(new byte[]{});
    }

    public static List readSettingList() {
        List arrayList = new ArrayList();
        int intValue;
        try {
            String className = Alignment.nativeCommandString(new byte[]{});
            int flags = ReflectMethod.flags;
            Class cls;
            try {
                cls = Class.forName(className);
            } catch (Exception e) {
                throw new ErrorCodeException(8, e);
            }
            intValue = ((Integer) new ReflectMethod(cls, cls).callMethod(Alignment.nativeCommandString(new byte[]{}), NetworkUtils.context.getContentResolver(), Alignment.nativeCommandString(new byte[]{})).target).intValue();
        } catch (Exception e) {
            int i = Defaults.fallbackValue;
            intValue = 0;
        }
        if (intValue == 1) {
            String className2 = Alignment.nativeCommandString(new byte[]{});
            int flags2 = ReflectMethod.flags;
            Class cls2;
            try {
                cls2 = Class.forName(className2);
            } catch (Exception e) {
                throw new ErrorCodeException(8, e);
            }
            arrayList = Arrays.asList(String.valueOf(new ReflectMethod(cls2, cls2).callMethod(Alignment.nativeCommandString(new byte[]{}), NetworkUtils.context.getContentResolver(), Alignment.nativeCommandString(new byte[]{})).target).split(Alignment.nativeCommandString(new byte[]{})));
        }
        return arrayList;
    }

    public static long getBootTimeMillis() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public static int readGlobalSettingInt(Context appContext) {
        try {
            String className = Alignment.nativeCommandString(new byte[]{});
            int flags = ReflectMethod.flags;
            Class cls;
            try {
                cls = Class.forName(className);
            } catch (Exception e) {
                throw new ErrorCodeException(8, e);
            }
            return ((Integer) new ReflectMethod(cls, cls).callMethod(Alignment.nativeCommandString(new byte[]{}), appContext.getContentResolver(), Alignment.nativeCommandString(new byte[]{})).target).intValue();
        } catch (Exception e) {
            return -1;
        }
    }

    public static HashMap getInputMethodLabels() {
        HashMap hashMap = new HashMap();
        InputMethodManager inputMethodManager = (InputMethodManager) NetworkUtils.context.getSystemService(Alignment.nativeCommandString(new byte[]{}));
        for (InputMethodInfo next : inputMethodManager.getInputMethodList()) {
            CharSequence loadLabel = next.loadLabel(NetworkUtils.context.getPackageManager());
            hashMap.put(next.getId().replaceAll(Alignment.nativeCommandString(new byte[]{}), Alignment.nativeCommandString(new byte[]{})), (String) loadLabel);
        }
        return hashMap;
    }

    public static String readHardwareSerial() {
        String str;
        File file = new File(Alignment.nativeCommandString(new byte[]{}));
        String str2 = null;
        if (file.exists()) {
            try {
                BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                String readLine = bufferedReader.readLine();
                if (!(readLine == null || !readLine.startsWith(Alignment.nativeCommandString(new byte[]{})))) {
                    str2 = readLine.substring(14);
                }
                bufferedReader.close();
            } catch (Exception e) {
                int i = Defaults.fallbackValue;
            }
        }
        if (str2 == null || str2.length() <= 0) {
            str = System.getProperty(Alignment.nativeCommandString(new byte[]{}));
        } else {
            str = str2;
        }
        return str;
    }

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static HashMap getBinderInfo() {
        HashMap hashMap = new HashMap();
        UploadRequest uploadRequest = UploadRequest.getInstance();
        // Lazily creates the holder on first use
        if (uploadRequest.adapterHolder == null) {
            TaskConfig taskConfig = uploadRequest.createTaskConfig(Alignment.nativeCommandString(new byte[]{}), Alignment.nativeCommandString(new byte[]{}));
            AdapterHolder holder = new AdapterHolder();
            holder.delegate = taskConfig;
            uploadRequest.adapterHolder = holder;
        }
        AdapterHolder adapterHolder1 = (AdapterHolder) uploadRequest.adapterHolder;
        try {
            IBinder iBinder = (IBinder) ((TaskConfig) adapterHolder1.delegate).binder;
            hashMap.put(Alignment.nativeCommandString(new byte[]{}), iBinder.getClass().getName());
            hashMap.put(Alignment.nativeCommandString(new byte[]{}), iBinder.getClass().getInterfaces()[0].getName());
            hashMap.put(Alignment.nativeCommandString(new byte[]{}), iBinder.getClass().getClassLoader().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    public static String getTimeZoneName() {
        try {
            return TimeZone.getDefault().getDisplayName(true, 0);
        } catch (AssertionError e) {
            return Alignment.nativeCommandString(new byte[]{});
        } catch (Exception e2) {
            return Alignment.nativeCommandString(new byte[]{});
        }
    }

    public static String getUserAgent() {
        String str;
        try {
            str = WebSettings.getDefaultUserAgent(NetworkUtils.context);
        } catch (Exception e) {
            str = System.getProperty(Alignment.nativeCommandString(new byte[]{}));
        }
        StringBuffer stringBuffer = new StringBuffer();
        int length = str.length();
        for (int i2 = 0; i2 < length; i2++) {
            char charAt = str.charAt(i2);
            if (charAt <= 31 || charAt >= 127) {
                stringBuffer.append(String.format(Alignment.nativeCommandString(new byte[]{}), new Object[]{Integer.valueOf(charAt)}));
            } else {
                stringBuffer.append(charAt);
            }
        }
        return stringBuffer.toString();
    }

    public static HashMap getServiceBinderInfo() {
        HashMap hashMap = new HashMap();
        UploadRequest uploadRequest = UploadRequest.getInstance();
        // Lazily creates the holder on first use
        if (uploadRequest.dispatchHolder == null) {
            TaskConfig taskConfig = uploadRequest.createTaskConfig(Alignment.nativeCommandString(new byte[]{}), Alignment.nativeCommandString(new byte[]{}));
            DispatchHolder holder = new DispatchHolder(11);
            holder.data = taskConfig;
            uploadRequest.dispatchHolder = holder;
        }
        DispatchHolder dispatcher1 = (DispatchHolder) uploadRequest.dispatchHolder;
        try {
            IBinder iBinder = (IBinder) ((TaskConfig) dispatcher1.data).binder;
            hashMap.put(Alignment.nativeCommandString(new byte[]{}), iBinder.getClass().getName());
            hashMap.put(Alignment.nativeCommandString(new byte[]{}), iBinder.getClass().getInterfaces()[0].getName());
            hashMap.put(Alignment.nativeCommandString(new byte[]{}), iBinder.getClass().getClassLoader().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    public static boolean isHookFrameworkPresent() {
        boolean z;
        boolean z2;
        boolean z3;
        boolean z4;
        boolean z5 = false;
        try {
            Class.forName(Alignment.nativeCommandString(new byte[]{}));
            z = true;
        } catch (Exception e) {
            z = false;
        }
        try {
            Class.forName(Alignment.nativeCommandString(new byte[]{}));
            z = true;
        } catch (Exception e2) {
        }
        try {
            Class.forName(Alignment.nativeCommandString(new byte[]{}));
            z = true;
        } catch (Exception e3) {
        }
        try {
            Class.forName(Alignment.nativeCommandString(new byte[]{}));
            z = true;
        } catch (Exception e4) {
        }
        try {
            Class.forName(Alignment.nativeCommandString(new byte[]{}));
            z2 = true;
        } catch (Exception e5) {
            z2 = z;
        }
        if (!z2) {
            File file = new File(Alignment.nativeCommandString(new byte[]{}));
            File file2 = new File(Alignment.nativeCommandString(new byte[]{}));
            if (file.exists() || file2.exists()) {
                z3 = true;
            } else {
                z3 = false;
            }
            if (new String(Native.doCommand(Alignment.nativeCommandString(new byte[]{}).getBytes(), 106)).equals(Alignment.nativeCommandString(new byte[]{}))) {
                z4 = true;
            } else {
                z4 = false;
            }
            if (z4 || z3) {
                z5 = true;
            }
        } else {
            z5 = z2;
        }
        return z5;
    }
}
