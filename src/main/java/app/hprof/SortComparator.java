package app.hprof;

import java.io.File;
import java.util.Comparator;

/** Orders the version dirs of an offline package (all-digit names), newest first (mode 4). */
public final class SortComparator implements Comparator<File> {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(File a, File b) {
        return Long.compare(Long.parseLong(b.getName()), Long.parseLong(a.getName()));
    }
}
