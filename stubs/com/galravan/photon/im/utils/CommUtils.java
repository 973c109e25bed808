// Stand-in for the photon IM core SDK (not served): not the maker's code; only the members this app calls.
package com.galravan.photon.im.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class CommUtils {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private CommUtils() {
    }

    /**
     * The log files of a folder to upload: plain files whose name contains {@code filter}, changed within the last
     * {@code maxDays} days (0 or less: any age), ordered by last change (oldest first when {@code order} is 1, else
     * newest first), at most {@code maxCount} of them (less than 0: all). A missing folder gives an empty list.
     */
    public static List<File> getFiles(String dirPath, String filter, int order, int maxDays, int maxCount) {
        List<File> result = new ArrayList<>();
        File[] files = dirPath == null ? null : new File(dirPath).listFiles();
        if (files == null) {
            return result;
        }
        long oldest = maxDays > 0 ? System.currentTimeMillis() - maxDays * DAY_MS : Long.MIN_VALUE;
        for (File file : files) {
            if (file.isFile() && (filter == null || file.getName().contains(filter)) && file.lastModified() >= oldest) {
                result.add(file);
            }
        }
        Comparator<File> byTime = (a, b) -> Long.compare(a.lastModified(), b.lastModified());
        Collections.sort(result, order == 1 ? byTime : Collections.reverseOrder(byTime));
        return maxCount >= 0 && result.size() > maxCount ? new ArrayList<>(result.subList(0, maxCount)) : result;
    }
}
