package app.loader;

import app.mwc.MwcFactory;

import java.io.File;

/**
 * Where single offline resources live (bridge sendOfflineRequest stores them, isResourceOfflined looks them up): one
 * folder per bid under the offline packages dir. RESERVED_BIDS are bids that have only such resources, no versioned
 * package.
 */
public final class DirectoryUtils {
    public static final String[] RESERVED_BIDS = {"web"};

    private DirectoryUtils() {
    }

    /** The bid's resource folder, or its sub folder when sub is given; null when the offline dir cannot be had. */
    public static File getCustomDir(String bid, String sub) {
        File root = MwcFactory.getPackagesDir();
        if (root == null) {
            return null;
        }
        File dir = new File(root, bid);
        if (sub != null) {
            dir = new File(dir, sub);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
