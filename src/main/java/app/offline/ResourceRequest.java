/*
 * Holds the parameters of one package download: bid, file and zip URLs, download type, and the new
 * and local version numbers. Derived values such as the target, temp and verify locations, the
 * file size and the version key are wrapped in Lazy instances. Each is computed once by a
 * PatchTask on its first getter call. toStatistics and toDebugString turn the request into a
 * CleanRecord and a log string.
 */
package app.offline;

import app.cleaner.CleanRecord;
import kotlin.LazyKt;
import java.io.File;
import kotlin.Lazy;

public final class ResourceRequest {
    public final Lazy cacheDir;
    public int attempts;
    public final String bid;
    public final int downloadType;
    public Throwable error;
    public final String fileUrl;
    public final Lazy fileSize;
    public final long localVersion;
    public final Lazy localDir;
    public final long newVersion;
    public String routingLink;
    public final Lazy statsKey;
    public final Lazy statsTime;
    public final Lazy targetFile;
    public final Lazy tempFile;
    public final Lazy verifyDir;
    public final Lazy versionKey;
    public final String zipUrl;

    /**
     * Each PatchTask gets this request and an int selecting what it computes. Nothing runs here,
     * so the lazies see the fields assigned above only when a getter is called.
     */
    public ResourceRequest(int downloadType, long newVersion, long localVersion, String bid, String fileUrl, String zipUrl, String routingLink) {
        this.bid = bid;
        this.fileUrl = fileUrl;
        this.zipUrl = zipUrl;
        this.downloadType = downloadType;
        this.newVersion = newVersion;
        this.localVersion = localVersion;
        this.routingLink = routingLink;
        LazyKt.lazy(new PatchTask(this, 6));
        this.cacheDir = LazyKt.lazy(new PatchTask(this, 12));
        this.targetFile = LazyKt.lazy(new PatchTask(this, 4));
        this.tempFile = LazyKt.lazy(new PatchTask(this, 3));
        this.localDir = LazyKt.lazy(new PatchTask(this, 5));
        this.verifyDir = LazyKt.lazy(new PatchTask(this, 8));
        this.fileSize = LazyKt.lazy(new PatchTask(this, 9));
        this.versionKey = LazyKt.lazy(new PatchTask(this, 7));
        this.statsKey = LazyKt.lazy(new PatchTask(this, 11));
        this.statsTime = LazyKt.lazy(new PatchTask(this, 10));
    }

    public final File getTargetFile() {
        return (File) this.targetFile.getValue();
    }

    public final String getLocalDir() {
        return (String) this.localDir.getValue();
    }

    public final String getVersionKey() {
        return (String) this.versionKey.getValue();
    }

    public final long getFileSize() {
        return ((Number) this.fileSize.getValue()).longValue();
    }

    /**
     * Forces versionKey and fileSize. With bid "news" and version key "k1" the package name is
     * "news_k1", and the md5 field receives the file size as decimal text.
     */
    public final CleanRecord toStatistics() {
        CleanRecord cleanRecord = new CleanRecord();
        cleanRecord.packageName = this.bid + '_' + getVersionKey();
        cleanRecord.versionName = this.bid;
        cleanRecord.timestamp = System.currentTimeMillis();
        cleanRecord.path = getVersionKey();
        cleanRecord.md5 = String.valueOf(getFileSize());
        return cleanRecord;
    }

    /**
     * Only bid and fileUrl are quoted in the output.
     */
    public final String toDebugString() {
        return "ResourceRequest(bid='" + this.bid + "', fileUrl='" + this.fileUrl + "', zipUrl=" + this.zipUrl + ", downloadType=" + this.downloadType + ", newVersion=" + this.newVersion + ", localVersion=" + this.localVersion + ", routingLink=" + this.routingLink + " )";
    }
}
