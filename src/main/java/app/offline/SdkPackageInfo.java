package app.offline;

/** config.json of an installed offline package. */
public class SdkPackageInfo {
    public String dirName;
    public long size;
    public String version;
    public String env;
    public String offlineType;
}
