package storage;

import java.io.File;

import radar.RadarSdk;

/** Where radar event files live (GarvoTo's leak dumps). */
public final class ResultChecker {

    private ResultChecker() {
    }

    /**
     * The leak-dump folder, inside the radar cache folder that DispatchTask hands to
     * RadarHub.uploadAnrCaches, so dumps go out with the next upload.
     */
    public static File getLeakDir() {
        File dir = new File(RadarSdk.instance.context.getDir("radar_cache_files", 0), "leak");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }
}
