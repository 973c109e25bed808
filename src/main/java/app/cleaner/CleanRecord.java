/*
 * Mutable holder for a package's name, path, version, md5 and timestamp.
 */
package app.cleaner;

public final class CleanRecord {
    public String packageName;
    public String path;
    public String versionName;
    public String md5;
    public Long timestamp;
}
