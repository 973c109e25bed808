package app.offline;

/** Outcome of OfflinePackageUtils.downloadPackage: Cancelled (done, nothing more to do) or OfflineError. */
public abstract class DownloadResult {
}
