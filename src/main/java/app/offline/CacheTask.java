/*
 * Runnable that performs one of several small background jobs on a single string key, chosen by
 * kind. Kind 0 records the current time as the last visit of the key in the "mk_usage" table, kind
 * 1 downloads the key into the image cache directory, kind 2 registers the key with the bootstrap
 * registry, and kind 3 shows the key as a toast. Each job reads only the two final fields, so a
 * task can be built on one thread and run on another.
 */
package app.offline;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.auth.CtccAuthManager;
import app.bean.cache.ErrorMapper;
import app.boot.SubtitleMediaHelper;
import app.download.AppContext2;
import app.mk.bootstrap.BootstrapRegistry;
import app.mwc.MwcFactory;
import app.text.FileUtils;
import app.toast.Toaster;

import com.galravan.mdlog.MDLog;

import java.io.File;

import resources.ResourceHolder;

public final class CacheTask implements Runnable {
    /**
     * Selects the branch of run; the public two-argument constructor accepts any value, and 0 to 3
     * select the jobs listed above.
     */
    public final int kind;
    /**
     * Meaning depends on kind: usage row id, download URL and cache name source, registry entry,
     * or toast text.
     */
    public final String key;

    public CacheTask(ErrorMapper errorMapper, String key) {
        this.kind = 4;
        this.key = key;
    }

    /** {@inheritDoc} */
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final SubtitleMediaHelper usageService = OfflinePackageUtils.usageService;
                final String key = this.key;
                final long currentTimeMillis = System.currentTimeMillis();
                // All usage writes lock the shared usageService, so the check-then-insert below
                // cannot interleave for the same key and create two rows.
                synchronized (usageService) {
                    // A null or empty key records nothing, and the database is not opened.
                    if (!TextUtils.isEmpty(key)) {
                        try {
                            final SQLiteDatabase database = SubtitleMediaHelper.openDatabase();
                            final ContentValues contentValues = new ContentValues();
                            contentValues.put("visit", Long.valueOf(currentTimeMillis));
                            // The first visit inserts a row whose _id is the key; later visits
                            // overwrite only the visit column of that row.
                            if (!SubtitleMediaHelper.isUsageRecorded(key, database)) {
                                contentValues.put("_id", key);
                                database.insert("mk_usage", null, contentValues);
                                contentValues.toString();
                            } else {
                                database.update("mk_usage", contentValues, "_id=?", new String[] { key });
                                contentValues.toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Closing in finally releases the database even when the insert or
                            // update throws.
                            SubtitleMediaHelper.closeDatabase();
                        }
                    }
                }
                return;
            }
            case 1: {
                final String key = this.key;
                final String fileName = FileUtils.toFileName(key);
                final File subDir = MwcFactory.getSubDir("cache/image");
                MwcFactory.ensureNoMediaFile(subDir);
                File file = new File(subDir, fileName);
                // When a cached copy already exists, the download goes to a sibling temp file,
                // e.g. "abc" becomes "abc.imgtemp", so the old image stays in place until the new
                // one is known to be valid.
                File cacheFile = file.exists() ? new File(file.getAbsolutePath() + ".imgtemp") : file;
                try {
                    CtccAuthManager.getInstance().requireHandle().saveFile(cacheFile, key, null);
                } catch (Exception e) {
                    // A failed download is logged and ends the task before the validity check.
                    int mode = AppContext2.mode;
                    MDLog.printErrStackTrace("k", e);
                    return;
                }
                // A valid temp file replaces the original by delete then rename; an invalid result
                // is deleted, which on a first download removes the new file itself.
                if (AppContext2.isValid(cacheFile)) {
                    if (cacheFile != file) {
                        file.delete();
                        cacheFile.renameTo(file);
                    }
                } else {
                    cacheFile.delete();
                }
                return;
            }
            case 2:
                BootstrapRegistry.getInstance().register(this.key, true);
                return;
            case 3:
                Toaster.show(this.key);
                return;
            default: {
                String value = ResourceHolder.value;
                throw null;
            }
        }
    }

    /**
     * Builds a task for any of kinds 0 to 3 with the given key.
     */
    public CacheTask(String key, int kind) {
        this.kind = kind;
        this.key = key;
    }
}
