package paths;

import java.io.File;

import radar.RadarSdk;

/** Folders of the radar SDK. */
public final class AppPaths {
    private AppPaths() {
    }

    /** Where ANR stack and message files are written: the radar cache folder, so they go out with the next upload. */
    public static File getLogDir() {
        File dir = RadarSdk.instance.context.getDir("radar_cache_files", 0);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }
}
