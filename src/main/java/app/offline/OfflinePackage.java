/*
 * Describes one offline package, identified by bid and rooted at a directory. init must be called
 * first: it points the file fields into that directory and parses the config through
 * NetworkUtils.readOfflineConfig into info. getSize and getVersion read from info only while
 * config.json exists and is non-empty; otherwise they fall back to 0 or an empty string.
 */
package app.offline;

import app.bridge5.MomoAdapter;
import app.net3.NetworkUtils;
import java.io.File;
import java.io.IOException;
import kotlin.text.Regex;

public final class OfflinePackage {
    public final String bid;
    public UsageRecord verifyInfo;
    public String dir;
    public File configFile = null;
    public SdkPackageInfo info = null;
    public File verifyFile = null;
    public File signatureFile = null;

    public OfflinePackage(String bid) {
        this.bid = bid;
    }

    /**
     * If the config read throws IOException, the error is logged and info stays null, so later
     * size and version queries return their defaults.
     */
    public final void init(String dir) {
        this.dir = dir;
        Regex versionPattern = OfflineUtils.versionPattern;
        this.verifyFile = new File(this.dir, "verify.json");
        new File(this.dir, "verify.sign");
        this.configFile = new File(this.dir, "config.json");
        new File(this.dir, "verify.signature");
        try {
            this.info = NetworkUtils.readOfflineConfig(this.dir);
        } catch (IOException e) {
            MomoAdapter.getInstance().getClass();
            MomoAdapter.logError(e);
        }
    }

    public final long getSize() {
        File file = this.configFile;
        if (file != null && file.exists() && this.configFile.length() > 0 && this.info != null) {
            return this.info.size;
        }
        return 0L;
    }

    public final String getVersion() {
        File file = this.configFile;
        if (file != null && file.exists() && this.configFile.length() > 0) {
            SdkPackageInfo sdkPackageInfo = this.info;
            if (sdkPackageInfo != null) {
                return sdkPackageInfo.version;
            }
            return "";
        }
        return "";
    }
}
