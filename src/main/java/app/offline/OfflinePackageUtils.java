/*
 * Downloads an offline package for a ResourceRequest, unpacks it, checks a signed verify.json and
 * its per-file entries, and moves the package into the request's install directory.
 * downloadPackage drives this path: it claims the request's local dir in
 * NetworkDefaults.runningKeys so the same package cannot download twice at once, runs PatchTask
 * stages, and calls unzipAndVerify. On ValidResult it prunes older version directories, evicts
 * packageCache and records the check-update time. getOfflinePackage serves packages from
 * packageCache, which both sides touch only inside synchronized(packageCache). applyRemoteConfig
 * persists per-bid AB and boost extras, while checkLocalPackage and needSwitchEnv answer questions
 * about local backups and environment.
 */
package app.offline;

import android.support.v4.media.LogFactory;

import app.push.dispatch.LogBuilder;

import android.text.TextUtils;
import kotlin.text.StringsKt;
import text.TextCharsets;

import app.download.AppContext2;
import app.download.BoostConfigCache;
import app.download.ErrorResult;
import app.download.InvalidResult;
import app.download.ValidResult;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.galravan.mdlog.MDLog;

import app.boot.SubtitleMediaHelper;

import talvetra.com.mklibrary.core.NDKWrapper;
import talvetra.com.mklibrary.core.utils.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import scheduler.TaskScheduler;

import org.json.JSONObject;

import app.executor.DispatchTask;
import app.hprof.FileComparator;

import app.common.CommonUtils;
import app.bean.cache.PelleLixUtils;
import app.platform.SupportUtils;
import app.diagnostics.util.ChannelEvent;
import app.mwc.MwcFactory;
import app.cache5.CacheConfig;
import app.text.FileUtils;
import app.bridge5.MomoAdapter;
import hex.HexUtils;
import config.RemoteConfig;
import filter.VersionDirFilter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.Result.Failure;
import lang.ResultUtils;
import kotlin.Unit;
import kotlin.ResultKt;
import downloads.NetworkDefaults;
import strings.StringUtils;

/**
 * Utility object that performs offline package download, verification,
 * cache lookup, and check-update bookkeeping.
 */
public final class OfflinePackageUtils {

    /**
     * In-memory OfflinePackage cache filled by getOfflinePackage under "bid#version" keys and
     * evicted by downloadPackage using the request's verifyDir value. HashMap is not thread-safe,
     * so every access in this class locks the map itself.
     */
    public static final HashMap packageCache = new HashMap();

    public static final HashMap pendingTasks = new HashMap();

    public static final SubtitleMediaHelper usageService;

    static {
        // Resolved once at class initialisation. The null check throws if the instance is missing,
        // so class initialisation fails instead of deferring a null to later calls.
        // recordCheckUpdate also uses this object as its lock.
        SubtitleMediaHelper inst = CacheConfig.scheduler;
        Intrinsics.checkNotNullExpressionValue(inst, "MKUsageService.getInstance()");
        usageService = inst;
    }

    /**
     * Mirrors two extras from the remote config into storage. abTest is stored under
     * "FepABConfig_<bid>", or removed when absent. boost is parsed as JSON, cached in
     * BoostConfigCache.configs and persisted under "checkupdate_mk_config_boost_<bid>". An empty
     * bid, null config or null extras skips both. Note that CommonUtils.putValue takes the value
     * first and the key second.
     */
    public static final void applyRemoteConfig(String bid, RemoteConfig config) {
        if (!(TextUtils.isEmpty(bid))) {
            if (config != null) {
                HashMap extra = config.extras;
                if (extra != null) {
                    Object abTest = extra.get("abTest");
                    // An absent abTest clears any stored value, so an AB setting dropped remotely
                    // does not linger locally.
                    if (abTest == null) {
                        String abKey = "FepABConfig_" + bid;
                        if (CommonUtils.containsKey(abKey)) {
                            CommonUtils.remove(abKey);
                        }
                    } else {
                        String abKey = "FepABConfig_" + bid;
                        CommonUtils.putValue(abTest.toString(), abKey);
                    }
                }
            }
        }
        // boost config
        ConcurrentHashMap boostConfigs = BoostConfigCache.configs;
        // The key is null for an empty bid, which skips all boost handling. For bid "shop" the key
        // is "checkupdate_mk_config_boost_shop".
        String key = TextUtils.isEmpty(bid) ? null : "checkupdate_mk_config_boost_" + bid;
        if (key != null && !TextUtils.isEmpty(key) && config != null) {
            HashMap extra = config.extras;
            if (extra != null) {
                Object boostVal = extra.get("boost");
                boostConfigs = BoostConfigCache.configs;
                // A non-empty value must parse as JSON before it is cached and persisted. If
                // parsing fails, the catch clears both the persisted and in-memory copies, so a
                // malformed value leaves no boost config for the bid rather than a stale one.
                if (boostVal != null && !boostVal.equals("")) {
                    try {
                        String jsonStr = boostVal.toString();
                        JSONObject config1 = new JSONObject(jsonStr);
                        boostConfigs.put(bid, config1);
                        CommonUtils.putValue(jsonStr, key);
                    } catch (Exception e) {
                        if (CommonUtils.containsKey(key)) {
                            CommonUtils.remove(key);
                        }
                        if (boostConfigs.containsKey(bid)) {
                            boostConfigs.remove(bid);
                        }
                        MDLog.printErrStackTrace("MKBoostUtils", e);
                    }
                } else {
                    // A missing or empty boost value clears both the stored string and the cached
                    // JSONObject, keeping the two stores in agreement.
                    try {
                        if (CommonUtils.containsKey(key)) {
                            CommonUtils.remove(key);
                        }
                        if (boostConfigs.containsKey(bid)) {
                            boostConfigs.remove(bid);
                        }
                    } catch (Exception e) {
                        MDLog.printErrStackTrace("MKBoostUtils", e);
                    }
                }
            }
        }
    }

    /**
     * Deletes sibling version directories of the install directory (bag.statsTime), keeping one.
     * Candidates must pass VersionDirFilter(1, bag), be directories, have an all-digit name and
     * report a non-zero length(). Any failure is logged and swallowed, so cleanup can never fail a
     * download that already succeeded.
     */
    public static final void cleanOldPackages(ResourceRequest bag) {
        try {
            File parentDir = ((File) bag.statsTime.getValue()).getParentFile();
            if (parentDir != null) {
                File[] dirs = parentDir.listFiles(new VersionDirFilter(1, bag));
                if (dirs != null) {
                    ArrayList dirList = new ArrayList();
                    for (File dir : dirs) {
                        Intrinsics.checkNotNullExpressionValue(dir, "it");
                        if (dir.isDirectory()) {
                            String name = dir.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "it.name");
                            if (TextUtils.isDigitsOnly(name) && dir.length() > 0L) {
                                dirList.add(dir);
                            }
                        }
                    }
                    // The FileComparator(3) ordering decides which directory survives: only the
                    // first element after sorting (index 0) is kept, and every later existing
                    // directory is deleted recursively.
                    Iterable sorted = (Iterable) CollectionsKt.sortedWith(dirList, new FileComparator(3));
                    int idx = 0;
                    ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                    for (Object item : sorted) {
                        int i = idx + 1;
                        // This guard only trips if the index wraps past Integer.MAX_VALUE.
                        if (idx < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        File dir = (File) item;
                        if (idx > 0 && dir.exists()) {
                            FileUtils.deleteRecursively(dir);
                        }
                        result.add(Unit.INSTANCE);
                        idx = i;
                    }
                }
            }
        } catch (Throwable th) {
            MDLog.printErrStackTrace("OfflineUtils", th);
        }
    }

    /**
     * Returns Cancelled.INSTANCE when the package verifies and installs, and an OfflineError
     * otherwise. Any error recorded on bag.error is reported through SupportUtils in the finally
     * block. The running-key claim is released on every path after it is taken, so a later call
     * for the same package can retry.
     */
    public static DownloadResult downloadPackage(ResourceRequest bag) {
        // An empty bid or URL is reported as a checkupdate failure event and returns before any
        // key is claimed, so there is nothing to release.
        if (TextUtils.isEmpty(bag.bid) || TextUtils.isEmpty(bag.fileUrl)) {
            LogBuilder criticalErr = LogFactory.create("momo-web");
            criticalErr.bid = bag.bid;
            criticalErr.event = "android_mk_checkupdate_fail";
            criticalErr.add(ChannelEvent.ofAction(bag.toDebugString()));
            criticalErr.add(ChannelEvent.ofErrorMsg("下载离线包失败，bid为空"));
            criticalErr.send();
            return new OfflineError("下载离线包失败，bid为空");
        }
        NetworkDefaults runningTasks = NetworkDefaults.getInstance();
        String taskKey = bag.getLocalDir();
        boolean registered = false;
        // Checking and adding the key inside one synchronized block on the NetworkDefaults
        // instance makes the claim atomic. A second caller with the same local dir gets an "in
        // progress" OfflineError. An empty local dir can never be claimed, so it also returns that
        // error.
        synchronized (runningTasks) {
            // an empty key or one that is already registered cannot start a new download
            if (!TextUtils.isEmpty(taskKey)) {
                HashSet runningKeys = NetworkDefaults.runningKeys;
                if (!runningKeys.contains(taskKey)) {
                    runningKeys.add(taskKey);
                    registered = true;
                }
            }
        }
        if (!registered) {
            return new OfflineError(bag.bid + "下载任务已经进行中..." + bag.fileUrl);
        }
        // Used when a caught throwable has a null message, so the returned OfflineError always
        // carries text.
        String defaultMessage = "下载离线包失败";
        DownloadResult result = new OfflineError("下载离线包失败");
        try {
            if (TextUtils.isEmpty(bag.fileUrl)) {
                throw new Exception("离线包下载失败，url为空");
            }
            File targetFile = bag.getTargetFile();
            Object downloadWrapped;
            try {
                // First download stage. ErrorTask receives the throwable before it is rethrown,
                // and the Result-style wrapper below turns that failure into a message that
                // includes the target file path.
                PatchTask patchTask = new PatchTask(bag, 1);
                ErrorTask errorTask = new ErrorTask(bag, 1);
                try {
                    patchTask.invoke();
                } catch (Throwable e) {
                    errorTask.invoke(e);
                    throw e;
                }
                downloadWrapped = Boolean.TRUE;
            } catch (Throwable e) {
                downloadWrapped = ResultKt.createFailure(e);
            }
            Throwable downloadEx = ResultUtils.exceptionOrNull(downloadWrapped);
            if (downloadEx != null) {
                // The partial target file is removed before the combined exception is thrown to
                // the outer catch, which converts it into the returned OfflineError.
                targetFile.delete();
                throw new Exception("error=" + downloadEx.getMessage() + "离线包下载失败" + targetFile.getAbsolutePath());
            }
            if (!(downloadWrapped instanceof Failure)) {
                // Type 1 runs a second PatchTask stage (argument 0) and then deletes targetFile.
                // This matches unzipAndVerify, which reads tempFile for every type other than 0
                // and targetFile only for type 0.
                if (bag.downloadType == 1) {
                    PatchTask patchTask = new PatchTask(bag, 0);
                    ErrorTask errorTask = new ErrorTask(bag, 0);
                    try {
                        patchTask.invoke();
                    } catch (Throwable e2) {
                        errorTask.invoke(e2);
                        throw e2;
                    }
                    targetFile.delete();
                }
                AppContext2 unzipResult = unzipAndVerify(bag);
                // On ErrorResult or InvalidResult, a type 1 request also deletes the backup for
                // bag.localVersion. result keeps its initial OfflineError, and setting bag.error
                // makes the finally block report the cause.
                if (unzipResult instanceof ErrorResult) {
                    if (bag.downloadType == 1) {
                        String cacheDir = (String) bag.cacheDir.getValue();
                        String bakId = bag.bid;
                        Intrinsics.checkNotNullParameter(bakId, "bid");
                        Intrinsics.checkNotNullParameter(cacheDir, "type");
                        File bakFile = OfflineUtils.backupFile(bag.localVersion, bakId, cacheDir);
                        if (bakFile.exists()) {
                            bakFile.delete();
                        }
                    }
                    bag.error = ((ErrorResult) unzipResult).error;
                } else if (unzipResult instanceof InvalidResult) {
                    if (bag.downloadType == 1) {
                        String cacheDir = (String) bag.cacheDir.getValue();
                        String bakId = bag.bid;
                        Intrinsics.checkNotNullParameter(bakId, "bid");
                        Intrinsics.checkNotNullParameter(cacheDir, "type");
                        File bakFile = OfflineUtils.backupFile(bag.localVersion, bakId, cacheDir);
                        if (bakFile.exists()) {
                            bakFile.delete();
                        }
                    }
                    bag.error = ((InvalidResult) unzipResult).error;
                } else if (unzipResult instanceof ValidResult) {
                    // Only this branch replaces the initial error result, so any other AppContext2
                    // subtype returned by unzipAndVerify is treated as a failure.
                    result = Cancelled.INSTANCE;
                    cleanOldPackages(bag);
                    synchronized (packageCache) {
                        // Evicting the entry makes the next lookup rebuild the package from the
                        // newly installed directory. recordCheckUpdate below immediately performs
                        // such a lookup.
                        packageCache.remove((String) bag.verifyDir.getValue());
                    }
                    recordCheckUpdate(bag);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            String msg = th.getMessage();
            if (msg == null) {
                msg = defaultMessage;
            }
            result = new OfflineError(msg);
            PelleLixUtils.postDbMessagePair(bag.bid, th.getMessage());
            bag.error = th;
        } finally {
            // Releases the key claimed above even after an exception, so this package is not
            // blocked from downloading again.
            NetworkDefaults.getInstance().removeEntry(bag.getLocalDir());
            Throwable ex = bag.error;
            if (ex != null) {
                SupportUtils.reportError(bag, ex);
            }
        }
        return result;
    }

    /**
     * The cache key is bid plus the major version extracted from bid2, falling back to "default".
     * With bid "shop" and an empty bid2 the key is "shop#default". Returns null when no version
     * directory exists, and caches nothing in that case.
     */
    public static OfflinePackage getOfflinePackage(String bid, String bid2) {
        String cacheKey;
        Intrinsics.checkNotNullParameter(bid, "bid");
        String version = "default";
        if (bid2 != null && !TextUtils.isEmpty(bid2)) {
            String cacheKey2 = OfflineUtils.extractMajorVersion(bid2);
            if (cacheKey2 != null) {
                version = cacheKey2;
            }
        }
        cacheKey = bid + "#" + version;
        HashMap cache = packageCache;
        OfflinePackage existingPkg;
        synchronized (cache) {
            existingPkg = (OfflinePackage) cache.get(cacheKey);
        }
        SdkPackageInfo info = existingPkg != null ? existingPkg.info : null;
        // A cached entry is reused only when its info loaded and its bid matches. An entry without
        // info is rebuilt from disk on each call.
        if (info != null && TextUtils.equals(existingPkg.bid, bid)) {
            return existingPkg;
        }
        OfflinePackage newPkg = new OfflinePackage(bid);
        File latestVersionDir = OfflineUtils.findLatestVersionDir(bid, bid2);
        if (latestVersionDir != null) {
            newPkg.init(latestVersionDir.getAbsolutePath());
            // The usage record is looked up by the same cache key. A new UsageRecord(bid) stands
            // in when none is stored, so verifyInfo is never null on packages returned from this
            // path.
            UsageRecord verifyInfo = ((SubtitleMediaHelper) usageService).queryUsage(cacheKey);
            if (verifyInfo == null) {
                verifyInfo = new UsageRecord(bid);
            }
            newPkg.verifyInfo = verifyInfo;
            synchronized (cache) {
                cache.put(cacheKey, newPkg);
            }
            return newPkg;
        }
        return null;
    }

    /**
     * Compares the remote environment (envType 1 is treated as sandbox) with the local package's
     * info.env. A null config returns false. A null package or null info counts as non-sandbox, so
     * envType 1 with no local package returns true.
     */
    public static boolean needSwitchEnv(OfflinePackage p, RemoteConfig config) {
        boolean isSandbox = false;
        if (config == null) {
            return false;
        }
        boolean checkIsSandbox = config.envType == 1;
        if ((p != null ? p.info : null) != null) {
            SdkPackageInfo info = p.info;
            Intrinsics.checkNotNullExpressionValue(info, "offlinePackage.configs");
            if (TextUtils.equals("sandbox", info.env)) {
                isSandbox = true;
            }
        }
        boolean needSwitch = checkIsSandbox != isSandbox;
        MDLog.d("webRsa", "needSwitchEnv: %s, localIsSandbox: %s, checkUpdate, isSandbox: %s", Boolean.valueOf(needSwitch), Boolean.valueOf(isSandbox), Boolean.valueOf(checkIsSandbox));
        return needSwitch;
    }

    /**
     * Returns Pair(hasLocalPackage, path). The flag is true only when a non-empty backup archive
     * for config.version exists (.zip checked first, then .7z) and config.localPath is non-empty.
     * Otherwise the result is false with config.defaultPath.
     */
    public static Pair checkLocalPackage(String bid, RemoteConfig config) {
        String versionString;
        boolean hasLocalPackage = true;
        Object result;
        long v = config.version;
        try {
            File versionFile = OfflineUtils.backupFile(v, bid, ".zip");
            hasLocalPackage = versionFile.exists() && versionFile.length() > 0L;
            if (!hasLocalPackage) {
                File sevArchive = OfflineUtils.backupFile(v, bid, ".7z");
                hasLocalPackage = sevArchive.exists() && sevArchive.length() > 0L;
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // The value set here is overridden: the exception is logged below and the flag forced
            // to false, so a failed lookup always falls back to defaultPath.
            hasLocalPackage = true;
            result = ResultKt.createFailure(th);
        }
        Throwable ex = ResultUtils.exceptionOrNull(result);
        if (ex != null) {
            MDLog.printErrStackTrace("MultipleMKPackageManager", ex);
            hasLocalPackage = false;
        }
        if (hasLocalPackage && !TextUtils.isEmpty(config.localPath)) {
            versionString = config.localPath;
        } else {
            hasLocalPackage = false;
            versionString = config.defaultPath;
        }
        return new Pair(hasLocalPackage, versionString);
    }

    /**
     * Stamps the current time on the package's cached UsageRecord and upserts the "checkupdate"
     * column of mk_usage, keyed by the request's verifyDir value. Nothing is recorded when
     * getOfflinePackage finds no installed package or the key is empty.
     */
    public static void recordCheckUpdate(ResourceRequest bag) {
        OfflinePackage p = getOfflinePackage(bag.bid, bag.routingLink);
        if (p != null) {
            long now = System.currentTimeMillis();
            UsageRecord u = p.verifyInfo;
            if (u != null) {
                u.checkUpdateTime = now;
            }
            SubtitleMediaHelper usageService = OfflinePackageUtils.usageService;
            String key = (String) bag.verifyDir.getValue();
            // Locking usageService keeps each open, write and close sequence from interleaving
            // with another thread's. closeDatabase runs in finally, so the database is closed even
            // when the write fails.
            synchronized (usageService) {
                if (!TextUtils.isEmpty(key)) {
                    try {
                        SQLiteDatabase db = SubtitleMediaHelper.openDatabase();
                        ContentValues values = new ContentValues();
                        values.put("checkupdate", now);
                        // An existing row gets only its checkupdate column updated. A new row also
                        // needs _id set to the key before insert.
                        boolean exists = SubtitleMediaHelper.isUsageRecorded(key, db);
                        if (!exists) {
                            values.put("_id", key);
                            db.insert("mk_usage", null, values);
                            values.toString();
                        } else {
                            db.update("mk_usage", values, "_id=?", new String[]{key});
                            values.toString();
                        }
                    } catch (Exception e) {
                        // Database errors are printed and not propagated, so a failed write never
                        // fails the download that called this.
                        e.printStackTrace();
                    } finally {
                        SubtitleMediaHelper.closeDatabase();
                    }
                }
            }
        }
    }

    /**
     * Submits a dispatch task for a resource request to the task scheduler.
     */
    public static boolean startDownloadTask(ResourceRequest bag) {
        // An empty bid returns false without scheduling. A true result means only that the task
        // was submitted, not that any download ran or succeeded.
        if (TextUtils.isEmpty(bag.bid)) return false;
        TaskScheduler.submit(new DispatchTask(13, bag), 3);
        return true;
    }

    /**
     * Unzips a downloaded offline package, verifies signature and per-file
     * integrity, and moves it into place on success. Reads bag.getTargetFile()
     * when downloadType is 0, otherwise bag.tempFile.
     */
    public static AppContext2 unzipAndVerify(ResourceRequest bag) throws IOException {
        File zipFile;
        if (bag.downloadType == 0) {
            zipFile = bag.getTargetFile();
        } else {
            zipFile = (File) bag.tempFile.getValue();
        }
        // A missing archive fails before any staging directory is created.
        if (!zipFile.exists()) {
            return new ErrorResult(new Throwable("下载的离线包不存在" + zipFile.getAbsolutePath()));
        }
        // Staging directory (bag.statsKey). Extraction and verification happen here, and the
        // content moves to bag.statsTime only after verification passes.
        File tempDir = (File) bag.statsKey.getValue();
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        File localDir = tempDir;
        String tempPath = localDir.getAbsolutePath();
        String name = zipFile.getName();
        Intrinsics.checkNotNullExpressionValue(name, "zipFile.name");
        Pair sucReason;
        // The case-sensitive ".7z" suffix selects extract7z, whose Boolean becomes the success
        // flag with no exception. Every other name goes through AppContext2.unzip, where a thrown
        // exception becomes both the false flag and the reported reason.
        if (StringsKt.endsWith(name, ".7z", false)) {
            Boolean ok = FileUtil.extract7z(zipFile, tempPath);
            sucReason = new Pair(ok, null);
        } else {
            try {
                AppContext2.unzip(zipFile.getAbsolutePath(), tempPath);
                sucReason = new Pair(Boolean.TRUE, null);
            } catch (Exception e) {
                MDLog.printErrStackTrace("UnzipUtils", e);
                sucReason = new Pair(Boolean.FALSE, e);
            }
        }
        boolean sucUnzip = (Boolean) sucReason.getFirst();
        Throwable errUnzip = (Throwable) sucReason.getSecond();
        // On failure the staging directory and the archive are deleted, and the stack trace of the
        // unzip error is appended to the message. If building that trace itself throws,
        // StringBuilder appends a null String as the text "null".
        if (!sucUnzip) {
            FileUtils.deleteRecursively(localDir);
            zipFile.delete();
            StringBuilder sb = new StringBuilder();
            sb.append("解压失败");
            Object wrapped = null;
            try {
                wrapped = Log.getStackTraceString(errUnzip);
            } catch (Throwable th) {
                wrapped = ResultKt.createFailure(th);
            }
            sb.append((String) (!(wrapped instanceof Failure) ? wrapped : null));
            String msg = sb.toString();
            Throwable cause = new Throwable(msg);
            return new ErrorResult(cause);
        }
        String bid = bag.bid;
        OfflinePackage offlinePackage = new OfflinePackage(bid);
        // Loads the package description from the staged files. A missing config leaves info null
        // and is rejected below.
        offlinePackage.init(tempPath);
        String verifyKey = (String) bag.verifyDir.getValue();
        UsageRecord verifyInfo;
        if (TextUtils.isEmpty(verifyKey)) {
            verifyInfo = null;
        } else {
            verifyInfo = usageService.queryUsage(verifyKey);
            if (verifyInfo == null) verifyInfo = new UsageRecord(verifyKey);
        }
        offlinePackage.verifyInfo = verifyInfo;
        // The getSize() result is used as the version in the backup file names created after a
        // successful verification.
        long packageVersion = offlinePackage.getSize();
        if (offlinePackage.info == null) {
            FileUtils.deleteRecursively(localDir);
            zipFile.delete();
            String msg = StringUtils.concat("离线包配置文件不存在", tempPath);
            Throwable cause = new Throwable(msg);
            return new InvalidResult(cause);
        }
        String packageDir = offlinePackage.dir;
        boolean sucVerify = false;
        // sucVerify stays false unless verify.json and verify.sign both exist, the decrypted
        // signature matches, and every entry listed in verify.json checks out.
        if (offlinePackage.verifyFile.exists() && offlinePackage.info != null) {
            File verifyJson = new File(packageDir, "verify.json");
            File verifySign = new File(packageDir, "verify.sign");
            if (verifyJson.exists() && verifySign.exists()) {
                byte[] sign = FileUtils.readBytes(verifySign);
                String digest = HexUtils.hexDigits;
                String sha1;
                if (!verifyJson.exists()) {
                    sha1 = "";
                } else {
                    // Streams the file into SHA-1 in 1024-byte chunks and hex-encodes the digest.
                    // read returns -1 at end of file, and the <= 0 test ends the loop there. The
                    // stream is closed in finally even when hashing throws.
                    FileInputStream stream = new FileInputStream(verifyJson);
                    try {
                        MessageDigest sha1Digest = MessageDigest.getInstance("SHA-1");
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = stream.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            sha1Digest.update(buffer, 0, read);
                        }
                        sha1 = HexUtils.toHex(sha1Digest.digest());
                    } catch (NoSuchAlgorithmException e2) {
                        MomoAdapter.getInstance().logError(e2);
                        sha1 = null;
                    } catch (OutOfMemoryError e3) {
                        MomoAdapter.getInstance().logError(e3);
                        throw e3;
                    } finally {
                        stream.close();
                    }
                }
                String sha1Local = sha1;
                // The MD5 string of the same verify.json supplies the second half of the expected
                // signature text.
                String md5 = FileUtils.readFileMd5(verifyJson);
                Charset charset = TextCharsets.UTF_8;
                byte[] bytes1 = sha1Local.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(bytes1, "(this as java.lang.String).getBytes(charset)");
                byte[] bytes2 = md5.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(bytes2, "(this as java.lang.String).getBytes(charset)");
                // expected signature text, picked from characters of the SHA-1 and MD5 of verify.json
                byte[] bArr = {bytes1[0], bytes1[2], bytes1[6], bytes1[8], bytes1[32], bytes1[20], bytes1[35], bytes1[22],
                        bytes2[1], bytes2[30], bytes2[2], bytes2[4], bytes2[6], bytes2[21], bytes2[0], bytes2[8]};
                // The expected text is 16 characters. It reads SHA-1 hex characters up to index 35
                // and MD5 characters up to index 30, so each digest string must be at least that
                // long.
                String str3 = new String(bArr, charset);
                // An empty value skips decryption and leaves decrypted null, which makes the
                // signature check fail.
                String secret = NDKWrapper.a();
                System.currentTimeMillis();
                String decrypted = null;
                if (!TextUtils.isEmpty(secret)) {
                    // key and IV come from the SHA-384 of the native secret
                    try {
                        byte[] bytes = secret.getBytes();
                        MessageDigest digest2 = MessageDigest.getInstance("SHA-384");
                        byte[] hash = digest2.digest(bytes);
                        // The 48-byte SHA-384 hash is split so that bytes 0–31 form a 256-bit AES
                        // key and bytes 32–47 form the 16-byte CBC IV.
                        byte[] rawKey = Arrays.copyOfRange(hash, 0, 32);
                        byte[] iv = Arrays.copyOfRange(hash, 32, 48);
                        SecretKeySpec key = new SecretKeySpec(rawKey, "AES");
                        IvParameterSpec ivSpec = new IvParameterSpec(iv);
                        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                        // Mode 2 is Cipher.DECRYPT_MODE.
                        cipher.init(2, key, ivSpec);
                        // A wrong key or corrupt verify.sign makes doFinal throw, typically a
                        // padding error. The catch logs it and leaves decrypted null, so
                        // verification fails.
                        byte[] decryptedBytes = cipher.doFinal(sign);
                        // Decoded with the platform default charset, while the expected text was
                        // built with UTF-8. Both sides only need to agree on the characters
                        // present.
                        decrypted = new String(decryptedBytes);
                        System.currentTimeMillis();
                    } catch (Throwable th2) {
                        MomoAdapter.getInstance().logError(th2);
                    }
                }
                String decryptedSign = decrypted;
                boolean sucSign = false;
                if (decryptedSign != null && decryptedSign.equals(str3)) {
                    sucSign = true;
                }
                if (sucSign) {
                    Intrinsics.checkNotNullExpressionValue(packageDir, "packageDir");
                    File verifyFile = new File(packageDir, "verify.json");
                    if (verifyFile.exists()) {
                        try {
                            String verifyContent = FileUtils.readText(verifyFile);
                            JSONObject jsonObject = new JSONObject(verifyContent);
                            // Checks every key of verify.json against the files under packageDir.
                            // A read or parse error is logged and leaves sucVerify false.
                            sucVerify = AppContext2.verifyEntries(packageDir, jsonObject.keys(), jsonObject);
                        } catch (Exception e) {
                            MDLog.printErrStackTrace("UnzipUtils", e);
                        }
                    }
                }
            }
        }
        if (sucVerify) {
            // Install directory. Existing content is deleted so that the rename replaces the
            // previous install rather than merging into it.
            File localDir2 = (File) bag.statsTime.getValue();
            if (!localDir2.exists()) {
                localDir2.mkdirs();
            } else {
                FileUtils.deleteRecursively(localDir2);
            }
            // The renameTo result is not checked. Any staging content still present afterwards is
            // deleted.
            localDir.renameTo(localDir2);
            if (localDir.exists()) {
                FileUtils.deleteRecursively(localDir);
            }
            String cacheDir = (String) bag.cacheDir.getValue();
            Intrinsics.checkNotNullParameter(bid, "bid");
            Intrinsics.checkNotNullParameter(cacheDir, "type");
            // Keeps a copy of the verified archive as this version's backup, replacing any earlier
            // file of the same name. checkLocalPackage later looks for these backups.
            File bakFile = OfflineUtils.backupFile(packageVersion, bid, cacheDir);
            bakFile.delete();
            FileUtils.copyFile(zipFile, bakFile);
            try {
                // Prunes backups: in the "backup" directory, every file whose name starts with
                // "backup_<bid>v", other than this version's .zip and .7z names, is deleted. For
                // bid "shop" that removes older backup_shopv… files.
                String strName = OfflineUtils.backupName(packageVersion, bid, ".zip");
                String sevenZipName = OfflineUtils.backupName(packageVersion, bid, ".7z");
                File cacheDir2 = MwcFactory.getSubDir("backup");
                File[] listFiles = cacheDir2.listFiles();
                if (listFiles != null && listFiles.length != 0) {
                    for (File child : listFiles) {
                        if (child != null && !child.isDirectory()) {
                            String compareName = child.getName();
                            if (!TextUtils.equals(strName, compareName) && !TextUtils.equals(sevenZipName, child.getName()) && !TextUtils.isEmpty(child.getName())) {
                                String childName = child.getName();
                                Intrinsics.checkNotNullExpressionValue(childName, "f.name");
                                if (StringsKt.startsWith(childName, "backup_" + bid + 'v', false)) {
                                    child.delete();
                                    child.getAbsolutePath();
                                }
                            }
                        }
                    }
                }
            } catch (Exception e2) {
                // Pruning errors are printed and ignored, so they cannot turn a verified package
                // into a failure.
                e2.printStackTrace();
            }
            zipFile.delete();
            return ValidResult.INSTANCE;
        }
        // Failed verification removes both the staged files and the archive, so the next attempt
        // must download again.
        FileUtils.deleteRecursively(localDir);
        zipFile.delete();
        Throwable cause2 = new Throwable("离线包校验失败");
        return new InvalidResult(cause2);
    }

}
