package device.stats;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;

import app.fep.Alignment;
import app.util4.Defaults;
import app.util4.ShellExecutor;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StorageInfo {
    static {
        Alignment.nativeCommandString(new byte[]{});
    }

    public static long totalBytes = 0;
    public static long availableBytes = 0;
    public static StorageInfo instance = null;

    public static Long getTotalBytes() {
        return totalBytes;
    }

    public static Long getAvailableBytes() {
        return availableBytes;
    }

    public static StorageInfo getInstance() {
        if (instance == null) {
            StorageInfo _instance = new StorageInfo();
            File externalStorageDir = Environment.getExternalStorageDirectory();
            if (externalStorageDir != null && externalStorageDir.exists()) {
                String path = externalStorageDir.getPath();
                if (path != null) {
                    StatFs stats = null;
                    try {
                        stats = new StatFs(path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (stats != null) {
                        try {
                            totalBytes = stats.getTotalBytes();
                        } catch (Exception e) {
                            totalBytes = (long) stats.getBlockCount() * stats.getBlockSize();
                        }
                        try {
                            availableBytes = stats.getAvailableBytes();
                        } catch (Exception e) {
                            availableBytes = (long) stats.getAvailableBlocks() * stats.getBlockSize();
                        }
                    }
                }
            }
            if (0 == totalBytes || 0 == availableBytes) {
                for (String value : ((String) ShellExecutor.execute(new String[]{}).lineSeparator).split("\n")) {
                    if (!value.contains(Alignment.nativeCommandString(new byte[]{}))) {
                        Matcher matcher = Pattern.compile(Alignment.nativeCommandString(new byte[]{})).matcher(value);
                        if (matcher.find()) {
                            long totalMemory = Long.parseLong(matcher.group(1));
                            long usedMemory = Long.parseLong(matcher.group(2));
                            long freeMemory = Long.parseLong(matcher.group(3));
                            totalBytes = totalMemory;
                            availableBytes = freeMemory;
                        }
                    }
                }
            }
            instance = _instance;
        }
        return instance;
    }

    public static ArrayList getStoragePaths(Context context) {
        StorageManager sm = (StorageManager) context.getSystemService(Alignment.nativeCommandString(new byte[]{}));
        ArrayList paths = new ArrayList();
        try {
            String[] volumes = (String[]) sm.getClass().getMethod(Alignment.nativeCommandString(new byte[]{})).invoke(sm);
            if (volumes != null && volumes.length > 0) {
                Method getVolumeState = sm.getClass().getMethod(Alignment.nativeCommandString(new byte[]{}), String.class);
                for (String volume: volumes) {
                    String state = (String) getVolumeState.invoke(sm, volume);
                    if (Alignment.nativeCommandString(new byte[]{}).equals(state)) {
                        paths.add(volume);
                    }
                }
                return paths;
            }
            else {
                return null;
            }
        }
        catch (Exception e) {
            int logLevel = Defaults.logLevel;
            return null;
        }
    }
}
