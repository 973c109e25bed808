package app.device;

import android.os.Build;

import java.util.concurrent.Callable;

/** Kind 0: reads the device serial (empty when the platform refuses it). */
public final class CollectTask implements Callable<String> {
    public final int kind;

    public CollectTask(int kind) {
        this.kind = kind;
    }

    @Override
    public String call() {
        try {
            String serial = Build.VERSION.SDK_INT >= 26 ? Build.getSerial() : Build.SERIAL;
            return serial == null ? "" : serial;
        } catch (Exception e) {
            return "";
        }
    }
}
