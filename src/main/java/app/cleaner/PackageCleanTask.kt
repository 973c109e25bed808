/*
 * Runs as a suspending coroutine body that waits ten seconds and then deletes offline package
 * directories on disk, up to a configured limit. It reads a delete limit and an age threshold from
 * CommonUtils and fetches older records from CacheManager. It then picks packages whose bid is
 * absent from CacheManager.getAllPages() and empties them first. After that it removes the
 * directories named by the old records, with one shared counter capping both passes. Any throwable
 * after the wait is caught and sent as a fail event, so the run never rethrows it.
 */
package app.cleaner

import app.cache5.CacheManager
import app.common.CommonUtils
import app.diagnostics.util.ChannelEvent
import app.mwc.MwcFactory
import app.offline.OfflinePackage
import android.util.Log
import com.galravan.mdlog.MDLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.io.File

/**
 * Implements the suspend function type, so an instance can be passed wherever a suspending block
 * taking a CoroutineScope is expected; the scope argument is never read.
 */
class PackageCleanTask(private val cleaner: PackageCleaner, private val appPackages: ArrayList<OfflinePackage>) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val packageDirs = appPackages
        val packageCleaner = cleaner
        // The wait sits outside the try, so a cancellation during it propagates to the caller
        // instead of being reported as a fail event.
        delay(10000L)
        try {
            val count = CommonUtils.getInt("key_fep_offline_disk_monitor_delete_count", 10)
            // A zero or negative limit turns cleaning off entirely; the default is 10.
            if (count <= 0) {
                return
            }
            // The age threshold passed to getRecordsBefore defaults to 30.
            var defaultExpireDuration = CommonUtils.getInt("key_fep_offline_disk_monitor_duration", 30)

            val records = CacheManager.getRecordsBefore(defaultExpireDuration) as List<CleanRecord>?
            if (records == null || records.isEmpty()) {
                return
            }

            val usedVersions = CacheManager.getAllPages()

            // 筛选包体版本没有被使用过的记录
            val removePackages = ArrayList<OfflinePackage>()
            for (packageDir in packageDirs) {
                // A package is picked only when its dir string is non-empty and its bid is missing
                // from the used set; if getAllPages returns null, nothing is picked here.
                if (packageDir.dir.length > 0 && usedVersions != null && !usedVersions.contains(packageDir.bid)) {
                    removePackages.add(packageDir)
                }
            }

            var deleteCount = 0
            // 开始执行删除
            for (pkg in removePackages) {
                // deleteCount is shared with the record loop below: with count 10 and 4 existing
                // unused packages emptied here, at most 6 record directories can follow.
                if (deleteCount >= count) {
                    break;
                }
                val packageDir = File(MwcFactory.getMultiOfflineDir(), pkg.bid)
                if (packageDir.exists()) {
                    packageDir.listFiles()?.let { subFiles ->
                        for (sub in subFiles) {
                            if (sub.isDirectory) {
                                // Only subdirectories are handed to cleanDir, so plain files
                                // directly under the bid folder stay, and the counter rises once
                                // per existing package, not once per subdirectory.
                                PackageCleaner.cleanDir(sub, false)
                            }
                        }
                    }
                    deleteCount++
                }
            }

            // 删除记录对应的包体
            for (record in records) {
                if (deleteCount >= count) {
                    break;
                }
                var bigVersion: String? = ""
                var name = ""
                var inBundle = true
                // An empty md5 marks the record as not in bundle and leaves bigVersion empty, so
                // the path becomes versionName plus a slash; otherwise path gives the second
                // segment, and an empty path skips the record.
                if (record.md5 == "") {
                    inBundle = false
                    bigVersion = name
                } else {
                    bigVersion = record.path
                }
                if (bigVersion!!.isEmpty() && inBundle) {
                    continue
                }

                val packageDir = File(MwcFactory.getMultiOfflineDir(), record.versionName + "/" + bigVersion)
                if (packageDir.exists()) {
                    // The counter rises as soon as the directory exists, before the database
                    // delete and the removal are tried.
                    deleteCount++


                    if (PackageCleaner.monitorSwitch) {
                        // The database row is deleted only while monitorSwitch is on, and a
                        // failure is reported without stopping the directory cleanup below.
                        try {
                            CacheManager.ensureInitialized()
                            CacheManager.database?.delete(record)
                        } catch (error: Throwable) {
                            try {
                                val builder = android.support.v4.media.LogFactory.create("momo-web")
                                builder.action = "android_mk_cleaner_fail"
                                builder.addEvent(ChannelEvent.ofErrorMsg(Log.getStackTraceString(error)))
                                builder.send()
                            } catch (reportError: Throwable) {
                                // ignore
                            }
                        }
                    }
                    MDLog.i("MKPackageCleaner", "success delete " + record.timestamp)

                    // The second argument is true only for records with an empty md5.
                    PackageCleaner.cleanDir(packageDir, !inBundle)
                }
            }

            // This report is reached only when nothing above threw; an exception skips it and
            // sends the fail event instead.
            PackageCleaner.reportCleanResult(packageCleaner)

        } catch (t: Throwable) {
            // The report is wrapped in its own try, so a logging failure cannot escape the
            // coroutine.
            try {
                val builder = android.support.v4.media.LogFactory.create("momo-web")
                builder.action = "android_mk_cleaner_fail"
                builder.addEvent(ChannelEvent.ofErrorMsg(Log.getStackTraceString(t)))
                builder.send()
            } catch (reportError: Throwable) {
                // ignore
            }
        }
    }

}
