/*
 * Static access point to a page access record table: ensureInitialized lazily opens the
 * mk_page_access_record database and builds a PageAccessRecordBinder, and every other method calls
 * it before use. savePage inserts or replaces CleanRecord rows, getRecordsBefore returns records
 * older than a number of days, getAllPages returns each stored versionName, and clearCache deletes
 * every row. Each public operation runs inside try/catch, turns any Throwable into a Result
 * failure and reports it as an android_mk_cleaner_fail event with the stack trace, so nothing is
 * thrown to the caller. All but clearCache return early while PackageCleaner.monitorSwitch is off.
 */
package app.cache5;

import app.cleaner.CleanRecord;
import app.cleaner.PackageCleaner;
import app.diagnostics.util.ChannelEvent;
import app.permissions.PluginHandler;
import app.push.dispatch.LogBuilder;
import app.storage.DatabaseHelper;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import app.web2.WebViewUtils;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class CacheManager {

    /**
     * Property at ordinal 4 for the nullable Long ACCESS_TS column;
     * PageAccessRecordBinder.Properties.AccessTS is this same object, and getRecordsBefore both
     * filters and sorts on it.
     */
    public static final Property accessTs = new Property(4, Long.class, "AccessTS", false, "ACCESS_TS");
    /**
     * Written only inside ensureInitialized, and never reset here; every reader also handles it
     * being null.
     */
    public static PageAccessRecordBinder database;
    public static final Object lock;
    public static final PluginHandler executor;
    /**
     * Volatile so that a thread seeing true on the unlocked fast check also sees the database
     * value written before it.
     */
    public static volatile boolean initialized;

    static {
        executor = new PluginHandler(12, false);
        lock = new Object();
    }

    // Opens the page access record database once (double-checked locking).
    public static void ensureInitialized() {
        if (CacheManager.initialized) {
            return;
        }

        Application ctx = WebViewUtils.application;
        if (!CacheManager.initialized) {
            synchronized (CacheManager.lock) {
                // Rechecked under the lock so a thread that waited while another thread
                // initialized does not open a second database and replace database.
                if (!CacheManager.initialized) {
                    // Opens or creates the database named mk_page_access_record and takes one
                    // writable handle that both DAO configs share.
                    DatabaseOpenHelper builder = new DatabaseHelper(ctx, "mk_page_access_record");
                    Database db = builder.getWritableDb();
                    HashMap factories = new HashMap();

                    factories.put(PageRepositoryBinder.class, new DaoConfig(db, PageRepositoryBinder.class));
                    factories.put(PageAccessRecordBinder.class, new DaoConfig(db, PageAccessRecordBinder.class));

                    HashMap repoMap = new HashMap();
                    Object repoFactory = factories.get(PageRepositoryBinder.class);
                    // Each DAO gets its own copy of the base config with a Session identity scope,
                    // so within a binder an entity loaded twice by the same key resolves to one
                    // cached object; clearCache relies on detaching that cache.
                    DaoConfig pageRepoFactory = new DaoConfig(((DaoConfig) repoFactory));
                    pageRepoFactory.initIdentityScope(IdentityScopeType.Session);
                    DaoConfig accessFactory = (DaoConfig) factories.get(PageAccessRecordBinder.class);
                    accessFactory = new DaoConfig(accessFactory);
                    accessFactory.initIdentityScope(IdentityScopeType.Session);

                    PageRepositoryBinder repo = new PageRepositoryBinder(pageRepoFactory);
                    PageAccessRecordBinder binder = new PageAccessRecordBinder(accessFactory);
                    Class repoClass = PageEntity.class;
                    Object repoInstance = repo;
                    repoMap.put(repoClass, repoInstance);
                    repoMap.put(CleanRecord.class, binder);

                    // database is assigned before initialized becomes true, so callers that pass
                    // the fast check never read it as null after initialization.
                    CacheManager.database = binder;
                    CacheManager.initialized = true;
                }
            }
        }
    }

    /**
     * Calls ensureInitialized first, so it opens the database if nothing else has yet.
     */
    public static void clearCache() {
        Object result;
        try {
            ensureInitialized();
            PageAccessRecordBinder binder = CacheManager.database;
            if(binder != null) {
                // Deletes every row with one raw SQL statement instead of through the DAO, so
                // greenDAO's identity scope is not told about the deletion.
                String sql = "DELETE FROM '" + binder.getTablename() + "'";
                ((SQLiteDatabase) binder.getDatabase().getRawDatabase()).execSQL(sql);
                PageAccessRecordBinder cache = binder;
                if(cache != null) {
                    // Drops all cached entities so later loads by key read the now-empty table
                    // instead of returning deleted records.
                    cache.detachAll();
                }
                // Unit marks success and null marks a missing binder; only a Result.Failure from
                // the catch below leads to a report.
                result = kotlin.Unit.INSTANCE;
            }
            else {
                result = null;
            }
        }
        catch(Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
        }

        // The Throwable is extracted only from a failure; a null, Unit or list result means there
        // is nothing to report.
        Throwable error = (result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null);
        if(error != null) {
            try {
                // The report goes to the momo-web channel with type android_mk_cleaner_fail and
                // the full stack trace as the error message.
                LogBuilder logBuilder = android.support.v4.media.LogFactory.create("momo-web");
                logBuilder.type = "android_mk_cleaner_fail";
                String stackTrace = Log.getStackTraceString(error);
                logBuilder.add(ChannelEvent.ofErrorMsg(stackTrace));
                logBuilder.send();
            }
            catch(Throwable e) {
                // A failure while reporting is wrapped and discarded, which keeps the method from
                // throwing.
                kotlin.ResultKt.createFailure(e);
            }
        }
    }

    // Records whose access timestamp is more than the given number of days old.
    public static List getRecordsBefore(int days) {
        Object result;
        try {
            // When the disk monitor switch is off, this returns null without opening the
            // database.
            if(!PackageCleaner.monitorSwitch) {
                return null;
            }

            ensureInitialized();
            // days is widened to long before multiplying by 86,400,000 ms per day; in int
            // arithmetic 25 days (2,160,000,000) would overflow. For days = 7 the cutoff is
            // 604,800,000 ms before now; a negative days puts the cutoff in the future.
            long cutoff = System.currentTimeMillis() - (((long)days) * 86400000L);
            PageAccessRecordBinder binder = CacheManager.database;
            QueryBuilder query = null;
            if(binder != null) {
                query = binder.queryBuilder();
            }

            if(query != null) {
                Property[] orderColumns = new Property[1];
                Property column = orderColumns[0] = CacheManager.accessTs;
                Long cutoffValue = cutoff;
                // Strict less-than, so a record stamped exactly at the cutoff is excluded, and
                // rows whose ACCESS_TS is NULL never satisfy the SQL comparison.
                query.where(new WhereCondition.PropertyCondition(column, "<?", cutoffValue));
                // Ascending order puts the least recently accessed record first.
                query.orderAsc(orderColumns);
            }

            // Null when the binder is missing; otherwise the matching CleanRecord rows, which is
            // an empty list when none match.
            result = query != null ? query.list() : null;
        }
        catch(Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
        }

        Throwable error = (result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null);
        if(error != null) {
            try {
                LogBuilder logBuilder = android.support.v4.media.LogFactory.create("momo-web");
                logBuilder.type = "android_mk_cleaner_fail";
                String stackTrace = Log.getStackTraceString(error);
                logBuilder.add(ChannelEvent.ofErrorMsg(stackTrace));
                logBuilder.send();
            }
            catch(Throwable e) {
                kotlin.ResultKt.createFailure(e);
            }
        }


        // Failures become null, so null covers the switch being off, a missing binder and an error
        // alike; only an empty list means that no record matched.
        return (List) (result instanceof kotlin.Result.Failure ? null : result);
    }

    /**
     * Returns the versionName of every stored record, or null when the switch is off, the binder
     * is missing or the query fails.
     */
    public static List getAllPages() {
        Object result;
        try {
            if(!PackageCleaner.monitorSwitch) {
                return null;
            }

            ensureInitialized();
            PageAccessRecordBinder binder = CacheManager.database;
            QueryBuilder query = null;
            if(binder != null) {
                query = binder.queryBuilder();
            }

            if(query != null) {
                // Loads all rows with no filter or ordering; only each record's versionName is
                // kept, in query order, including any nulls.
                ArrayList records = (ArrayList) query.list();
                // records is a collection, so collectionSizeOrDefault returns its size and the new
                // list is presized to the row count; 10 is only the fallback for non-collections.
                ArrayList versionNames = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(records, 10));
                result = versionNames;
                for(CleanRecord record : (ArrayList<CleanRecord>) records) {
                    versionNames.add(record.versionName);
                }
            }
            else {
                result = null;
            }
        }
        catch(Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
        }

        Throwable error = (result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null);
        if(error != null) {
            try {
                LogBuilder logBuilder = android.support.v4.media.LogFactory.create("momo-web");
                logBuilder.type = "android_mk_cleaner_fail";
                String stackTrace = Log.getStackTraceString(error);
                logBuilder.add(ChannelEvent.ofErrorMsg(stackTrace));
                logBuilder.send();
            }
            catch(Throwable e) {
                kotlin.ResultKt.createFailure(e);
            }
        }


        return (List) (result instanceof kotlin.Result.Failure ? null : result);
    }

    public static void savePage(CleanRecord record) {
        Object result;
        try {
            // A record is saved only when packageName, a non-blank versionName, a non-blank path
            // and timestamp are all present; md5 may be null. Any failed check returns silently
            // with nothing logged.
            if(!PackageCleaner.monitorSwitch || record.packageName == null) {
                return;
            }

            String versionName = record.versionName;
            if(versionName == null || kotlin.text.StringsKt.isBlank(versionName)) {
                return;
            }

            String path = record.path;
            if(path == null || kotlin.text.StringsKt.isBlank(path) || record.timestamp == null) {
                return;
            }

            CacheManager.ensureInitialized();
            PageAccessRecordBinder binder = CacheManager.database;
            // packageName is the primary key, so saving a record whose packageName already exists
            // replaces that row instead of adding one; the returned row id is not used further.
            result = binder != null ? Long.valueOf(binder.insertOrReplace(record)) : null;
        }
        catch(Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
        }

        Throwable error = (result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null);
        if(error != null) {
            try {
                LogBuilder logBuilder = android.support.v4.media.LogFactory.create("momo-web");
                logBuilder.type = "android_mk_cleaner_fail";
                String stackTrace = Log.getStackTraceString(error);
                logBuilder.add(ChannelEvent.ofErrorMsg(stackTrace));
                logBuilder.send();
            }
            catch(Throwable e) {
                kotlin.ResultKt.createFailure(e);
            }
        }

    }
}
