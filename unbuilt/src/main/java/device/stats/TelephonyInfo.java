package device.stats;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import app.fep.Alignment;
import app.net3.NetworkUtils;
import app.util3.ReflectMethod;
import app.util4.AppContext2;
import app.util4.Defaults;

public final class TelephonyInfo {
    static {
        Alignment.nativeCommandString(new byte[]{});
    }

    public final Context context;
    public TelephonyManager telephonyManager = null;
    public SubscriptionManager subscriptionManager = null;
    public static TelephonyInfo instance = null;

    public TelephonyInfo() {
        Context tempContext = NetworkUtils.context;
        this.context = tempContext;
        try {
            if (tempContext != null) {
                this.telephonyManager = (TelephonyManager) ReflectMethod.of(this.context).callMethod(Alignment.nativeCommandString(new byte[]{}), Alignment.nativeCommandString(new byte[]{})).target;
                this.subscriptionManager = (SubscriptionManager) ReflectMethod.of(this.context).callMethod(Alignment.nativeCommandString(new byte[]{}), Alignment.nativeCommandString(new byte[]{})).target;
            }
        }
        catch (Exception e) {
            Alignment.nativeCommandString(new byte[]{});
            int logLevel = Defaults.logLevel;
        }
    }

    public final boolean hasSimCard() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Alignment.nativeCommandString(new byte[]{}));
        return telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static TelephonyInfo getInstance() {
        if (instance == null) {
            synchronized (TelephonyInfo.class) {
                if (instance == null) {
                    instance = new TelephonyInfo();
                }
            }
        }
        return instance;
    }

    public final int getPhoneCount() {
        if (PackageManager.PERMISSION_GRANTED == AppContext2.context.checkCallingOrSelfPermission(Alignment.nativeCommandString(new byte[]{}))) {
            int phoneCount = 0;
            try {
                return (int) ReflectMethod.of(subscriptionManager).callMethod(Alignment.nativeCommandString(new byte[]{})).target;
            }
            catch (Exception e) {
                int logLevel = Defaults.logLevel;
                int simState = (int) ReflectMethod.of(telephonyManager).callMethod(Alignment.nativeCommandString(new byte[]{})).target;
                if (simState == TelephonyManager.SIM_STATE_READY) {
                    phoneCount = 1;
                }
                try {
                    // a ready second slot counts as two
                    simState = (int) ReflectMethod.of(telephonyManager).callMethod(Alignment.nativeCommandString(new byte[]{}), 1).target;
                    if (simState == TelephonyManager.SIM_STATE_READY) {
                        return 2;
                    }
                }
                catch (Exception ex) {
                    logLevel = Defaults.logLevel;
                }
                return phoneCount;
            }
        }
        return -1;
    }

    public final String getDeviceId() {
        String deviceId = null;
        if (telephonyManager != null) {
            try {
                if (PackageManager.PERMISSION_GRANTED == AppContext2.context.checkCallingOrSelfPermission(Alignment.nativeCommandString(new byte[]{}))) {
                    deviceId = (String) telephonyManager.getClass().getMethod(Alignment.nativeCommandString(new byte[]{}), int.class).invoke(telephonyManager, 0);
                }
            }
            catch (Exception e) {
                deviceId = null;
            }
        }
        return deviceId;
    }
}
