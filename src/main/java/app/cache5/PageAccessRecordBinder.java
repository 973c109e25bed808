/*
 * greenDAO DAO that maps CleanRecord objects to the PAGE_ACCESS_RECORD table with packageName as
 * the string primary key. The five fields go to statement parameters 1 to 5 and come back from
 * cursor columns 0 to 4, in the same order as the Properties ordinals, so all three must stay
 * aligned. CacheManager builds it in ensureInitialized and uses it to insert or replace, query and
 * delete records.
 */
package app.cache5;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

import app.cleaner.CleanRecord;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

public final class PageAccessRecordBinder extends org.greenrobot.greendao.AbstractDao<Object, Object> {
    @Override  // fd.a_2
    protected final void bindValues(DatabaseStatement writer, Object object) {
        CleanRecord cleanRecord = (CleanRecord)object;
        // Statements are reused between rows, so old bindings are cleared first; a null field is
        // left unbound and stored as NULL.
        writer.clearBindings();
        String packageName = cleanRecord.packageName;
        if(packageName != null) {
            writer.bindString(1, packageName);
        }

        String versionName = cleanRecord.versionName;
        if(versionName != null) {
            writer.bindString(2, versionName);
        }

        String path = cleanRecord.path;
        if(path != null) {
            writer.bindString(3, path);
        }

        String md5 = cleanRecord.md5;
        if(md5 != null) {
            writer.bindString(4, md5);
        }

        Long timestamp = cleanRecord.timestamp;
        if(timestamp != null) {
            writer.bindLong(5, timestamp);
        }

    }

    /**
     * Same binding as the DatabaseStatement overload, for a platform SQLiteStatement; keep the two
     * in the same order.
     */
    @Override  // fd.a_2
    protected final void bindValues(SQLiteStatement statement, Object object) {
        CleanRecord cleanRecord = (CleanRecord)object;
        statement.clearBindings();
        String packageName = cleanRecord.packageName;
        if(packageName != null) {
            statement.bindString(1, packageName);
        }

        String versionName = cleanRecord.versionName;
        if(versionName != null) {
            statement.bindString(2, versionName);
        }

        String path = cleanRecord.path;
        if(path != null) {
            statement.bindString(3, path);
        }

        String md5 = cleanRecord.md5;
        if(md5 != null) {
            statement.bindString(4, md5);
        }

        Long timestamp = cleanRecord.timestamp;
        if(timestamp != null) {
            statement.bindLong(5, timestamp.longValue());
        }

    }

    @Override  // fd.a_2
    protected final String getKey(Object object) {
        CleanRecord cleanRecord = (CleanRecord)object;
        // Null-safe: a null entity yields a null key.
        return cleanRecord == null ? null : cleanRecord.packageName;
    }

    @Override  // fd.a_2
    protected final Object readEntity(Cursor cursor, int offset) {
        CleanRecord cleanRecord = new CleanRecord();
        // Columns are read at fixed positions 0 to 4, not shifted by offset, so the cursor must
        // begin with this table's columns in Properties order.
        cleanRecord.packageName = cursor.isNull(0) ? null : cursor.getString(0);
        cleanRecord.versionName = cursor.isNull(1) ? null : cursor.getString(1);
        cleanRecord.path = cursor.isNull(2) ? null : cursor.getString(2);
        cleanRecord.md5 = cursor.isNull(3) ? null : cursor.getString(3);
        // A NULL column leaves timestamp null instead of turning it into 0.
        cleanRecord.timestamp = !cursor.isNull(4) ? Long.valueOf(cursor.getLong(4)) : null;
        return cleanRecord;
    }

    @Override  // fd.a_2
    protected final String readKey(Cursor cursor, int offset) {
        return cursor.isNull(0) ? null : cursor.getString(0);
    }

    @Override  // fd.a_2
    protected final String updateKeyAfterInsert(Object obj, long rowId) {
        // The key is packageName, so the SQLite row id is ignored and the existing key is
        // returned.
        return ((CleanRecord)obj).packageName;
    }

    public PageAccessRecordBinder(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    /** greenDAO reads the table and its columns from these. packageName is the key. */
    public static final String TABLENAME = "PAGE_ACCESS_RECORD";

    public static class Properties {
        public static final Property PackageName = new Property(0, String.class, "packageName", true, "PACKAGE_NAME");
        public static final Property VersionName = new Property(1, String.class, "versionName", false, "VERSION_NAME");
        public static final Property Path = new Property(2, String.class, "path", false, "PATH");
        public static final Property Md5 = new Property(3, String.class, "md5", false, "MD5");
        /**
         * The same object as CacheManager.accessTs, ordinal 4, so conditions built from either
         * name target one column.
         */
        public static final Property AccessTS = CacheManager.accessTs;
    }

    @Override
    protected final void readEntity(Cursor cursor, Object entity, int offset) {
        CleanRecord record = (CleanRecord) entity;
        // Refreshes an existing instance in place by reading a new record and copying each field
        // into it, so the identity-scoped object stays current.
        CleanRecord read = (CleanRecord) readEntity(cursor, offset);
        record.packageName = read.packageName;
        record.versionName = read.versionName;
        record.path = read.path;
        record.md5 = read.md5;
        record.timestamp = read.timestamp;
    }

    @Override
    protected final boolean hasKey(Object entity) {
        // A record without a packageName counts as having no key.
        return ((CleanRecord) entity).packageName != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True makes greenDAO call updateKeyAfterInsert and attach the entity to the identity
        // scope after an insert.
        return true;
    }
}
