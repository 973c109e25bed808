package filter;

import app.offline.ResourceRequest;
import java.io.File;
import java.io.FileFilter;

/** Mode 1: the version dirs of a package other than the one the request installs. */
public final class VersionDirFilter implements FileFilter {
    public final int mode;
    public final ResourceRequest request;

    public VersionDirFilter(int mode, ResourceRequest request) {
        this.mode = mode;
        this.request = request;
    }

    @Override
    public boolean accept(File file) {
        return !file.getName().equals(String.valueOf(request.getFileSize()));
    }
}
