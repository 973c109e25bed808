package anrtask;

import java.io.File;

import app.radar.TraceInitializer;

import pack.PackCallback;
import radar.RadarSdk;

/**
 * Gathers the radar files to pack (RadarHub.uploadAnrCaches): the contents of the radar cache folder move into
 * radar_anr_caches/pack (the open event file is closed first), so events written meanwhile start new files; files left there by a failed upload go
 * out with the next one. out[0] is that folder when it holds anything, else null; the callback gets it too.
 */
public final class AnrCacheTask implements Runnable {
    public final File source;
    public final File[] out;
    public final PackCallback callback;

    public AnrCacheTask(File source, File[] out, PackCallback callback) {
        this.source = source;
        this.out = out;
        this.callback = callback;
    }

    @Override
    public void run() {
        File target = new File(RadarSdk.instance.context.getDir("radar_anr_caches", 0), "pack");
        if (!target.isDirectory()) {
            target.mkdirs();
        }
        TraceInitializer tracer = TraceInitializer.instance;
        if (tracer != null) {
            tracer.storage.finish();
        }
        File[] files = source.listFiles();
        if (files != null) {
            for (File file : files) {
                File moved = new File(target, file.getName());
                if (moved.exists()) {
                    moved = new File(target, System.currentTimeMillis() + "_" + file.getName());
                }
                file.renameTo(moved);
            }
        }
        String[] packed = target.list();
        out[0] = packed != null && packed.length > 0 ? target : null;
        if (callback != null) {
            callback.result = out[0];
        }
    }
}
