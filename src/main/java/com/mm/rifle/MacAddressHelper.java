package com.mm.rifle;

import com.mm.rifle.http.RifleHttp;

import org.json.JSONObject;

import java.net.NetworkInterface;
import java.util.Collections;

/** The code-boot report (one per process start) and the MAC address it carries when the app allows reading it. */
public final class MacAddressHelper {
    public static volatile boolean canReadMacAddress;
    private static volatile boolean codeBootReported;

    private MacAddressHelper() {
    }

    public static void setCanReadMacAddress(boolean canRead) {
        canReadMacAddress = canRead;
    }

    /** The wlan0 hardware address as aa:bb:..., or "" when reading is off or it is not there. */
    public static String getMacAddress() {
        if (!canReadMacAddress) {
            return "";
        }
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = nif.getHardwareAddress();
                if (!"wlan0".equalsIgnoreCase(nif.getName()) || address == null) {
                    continue;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    builder.append(builder.length() == 0 ? "" : ":").append(String.format("%02x", b));
                }
                return builder.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** Sends the code-boot report once per process, after init. */
    public static synchronized void tryReportCodeBoot() {
        if (codeBootReported || !Global.isInitialized) {
            return;
        }
        codeBootReported = true;
        ThreadUtils.execute(() -> {
            try {
                JSONObject json = new JSONObject();
                json.put("appId", Global.appId);
                json.put("process", Global.curProcessName);
                json.put("deviceId", Global.commonInfo.getDeviceId());
                json.put("userId", Global.commonInfo.getUserId());
                json.put("startTime", Global.commonInfo.getStartTimeMillis());
                json.put("versionType", String.valueOf(Global.versionType));
                json.put("mac", getMacAddress());
                RifleHttp.postJson(RifleApi.codeBootUrl, json.toString());
            } catch (Exception e) {
                CrashLog.e("code boot report failed", e);
            }
        });
    }
}
