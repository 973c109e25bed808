package app.hprof;

import java.io.File;
import java.util.Comparator;

/** Orders the version dirs of an offline package (all-digit names), newest first (mode 3): index 0 is kept, 1 is the backup. */
public final class FileComparator implements Comparator<File> {
    public final int mode;

    public FileComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(File a, File b) {
        return Long.compare(Long.parseLong(b.getName()), Long.parseLong(a.getName()));
    }
}
