package app.cache5;

import A2.I_2;

import app.cleaner.CleanRecord;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * Maps CleanRecord to five columns: packageName, versionName, path, md5, timestamp. Statement
 * parameters are 1-based and cursor columns 0-based, so packageName is parameter 1 and column 0.
 */
public final class PageAccessRecordBinder extends fd.a_2 {
    @Override  // fd.a_2
    public final void c(I_2 writer, Object object) {
        // Bindings are cleared first so a null field leaves its parameter as SQL NULL rather than
        // the previous record's value.
        CleanRecord cleanRecord = (CleanRecord)object;
        ((SQLiteStatement)writer.a).clearBindings();
        String packageName = cleanRecord.packageName;
        if(packageName != null) {
            writer.k(1, packageName);
        }

        String versionName = cleanRecord.versionName;
        if(versionName != null) {
            writer.k(2, versionName);
        }

        String path = cleanRecord.path;
        if(path != null) {
            writer.k(3, path);
        }

        String md5 = cleanRecord.md5;
        if(md5 != null) {
            writer.k(4, md5);
        }

        Long timestamp = cleanRecord.timestamp;
        if(timestamp != null) {
            writer.h(5, timestamp);
        }

    }

    @Override  // fd.a_2
    public final void d(SQLiteStatement statement, Object object) {
        // Must bind in the same order and with the same null handling as c.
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
    public final String g(Object object) {
        CleanRecord cleanRecord = (CleanRecord)object;
        // A null record yields a null key. q below has no null check.
        return cleanRecord == null ? null : cleanRecord.packageName;
    }

    @Override  // fd.a_2
    public final Object m(Cursor cursor) {
        CleanRecord cleanRecord = new CleanRecord();
        cleanRecord.packageName = cursor.isNull(0) ? null : cursor.getString(0);
        cleanRecord.versionName = cursor.isNull(1) ? null : cursor.getString(1);
        cleanRecord.path = cursor.isNull(2) ? null : cursor.getString(2);
        cleanRecord.md5 = cursor.isNull(3) ? null : cursor.getString(3);
        // A NULL timestamp stays null rather than becoming 0.
        cleanRecord.timestamp = !cursor.isNull(4) ? Long.valueOf(cursor.getLong(4)) : null;
        return cleanRecord;
    }

    @Override  // fd.a_2
    public final String n(Cursor cursor) {
        // Column 0 holds packageName.
        return cursor.isNull(0) ? null : cursor.getString(0);
    }

    @Override  // fd.a_2
    public final String q(Object obj) {
        return ((CleanRecord)obj).packageName;
    }

    public PageAccessRecordBinder(id.a_2 config) {
        super(config);
    }
}
