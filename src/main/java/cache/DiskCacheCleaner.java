package cache;

import app.common.CommonUtils;

/** Forgets what the offline-package disk monitor cleaned, when the monitor is switched off. */
public final class DiskCacheCleaner {
    public static void clearCache() {
        if (CommonUtils.containsKey("key_fep_package_cleaner_list_intersect")) {
            CommonUtils.remove("key_fep_package_cleaner_list_intersect");
        }
    }
}
