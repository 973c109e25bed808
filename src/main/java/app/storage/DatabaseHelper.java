/*
 * Opens the page record database with greenDAO's DatabaseOpenHelper at SCHEMA_VERSION. When the
 * file is first created it makes two tables: access records keyed by package name, holding
 * version, path, MD5 and access time, and pages keyed by page id, holding URL, title, local path,
 * MIME type, encoding, ETag and a required integer status.
 */
package app.storage;

import android.content.Context;

import app.cache5.PageAccessRecordBinder;
import app.cache5.PageRepositoryBinder;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/** Opens a page record database (app.cache5.CacheManager) and creates its two tables. */
public final class DatabaseHelper extends DatabaseOpenHelper {
    /**
     * The version handed to the open helper at construction.
     */
    public static final int SCHEMA_VERSION = 1;

    public DatabaseHelper(Context context, String name) {
        super(context, name, SCHEMA_VERSION);
    }

    @Override
    public void onCreate(Database db) {
        // IF NOT EXISTS lets these statements run against a file that already holds the tables
        // without failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + PageAccessRecordBinder.TABLENAME + "\" (\"PACKAGE_NAME\" TEXT PRIMARY KEY NOT NULL,"
                + "\"VERSION_NAME\" TEXT,\"PATH\" TEXT,\"MD5\" TEXT,\"ACCESS_TS\" INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + PageRepositoryBinder.TABLENAME + "\" (\"PAGE_ID\" TEXT PRIMARY KEY NOT NULL,"
                + "\"URL\" TEXT,\"TITLE\" TEXT,\"LOCAL_PATH\" TEXT,\"MIME_TYPE\" TEXT,\"ENCODING\" TEXT,\"ETAG\" TEXT,\"STATUS\" INTEGER NOT NULL)");
    }
}
