package storage;

import java.io.File;

import radar.RadarSdk;

/** Where radar event files live (GarvoTo's leak dumps). */
public final class ResultChecker {

    private ResultChecker() {
    }

    /** The file that TraceInitializer's store appends events to: a JSON array in the radar cache folder. */
    public static File getStorageFile() {
        File dir = RadarSdk.instance.context.getDir("radar_cache_files", 0);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return new File(dir, "radar_events.json");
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
