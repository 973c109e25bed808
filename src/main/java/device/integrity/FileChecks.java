package device.integrity;

import java.io.File;

/** The file check the root detectors make (device.integrity.RootDetector, app.deviceinfo2.RootDetector). */
public final class FileChecks {
    private FileChecks() {
    }

    /** Whether a file exists at the path. */
    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }
}
