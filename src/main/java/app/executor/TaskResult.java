package app.executor;

import app.offline.OfflinePackage;
import app.offline.OfflinePackageUtils;
import engine.CodeType;
import java.io.File;

/**
 * The local service-worker file of a project's installed offline package: enabled when the package is
 * installed, filePath set when it holds service-worker.js.
 */
public final class TaskResult {
    public boolean enabled;
    public Object filePath;
    public Object codeType = CodeType.js;
    public Object version;

    public TaskResult(String bid, String url) {
        OfflinePackage pkg = OfflinePackageUtils.getOfflinePackage(bid, url);
        if (pkg != null && pkg.dir != null) {
            enabled = true;
            version = pkg.getVersion();
            File file = new File(pkg.dir, "service-worker." + ((CodeType) codeType).name());
            if (file.isFile()) {
                filePath = file.getAbsolutePath();
            }
        }
    }
}
