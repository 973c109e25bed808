/*
 * Opens the SQLite helper and makes sure the mk_usage table exists, one row per text id with
 * integer visit, checkupdate and asymEncrypt columns.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The MK library's database (mk.db): the mk_usage table of offline-package use and check-update times. */
public final class DatabaseConfig extends SQLiteOpenHelper {
    public final int kind;

    public DatabaseConfig(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int kind) {
        super(context, name, factory, version);
        this.kind = kind;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS mk_usage (_id TEXT PRIMARY KEY, visit INTEGER, checkupdate INTEGER, asymEncrypt INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade only reruns the IF NOT EXISTS create, so an existing mk_usage table keeps its
        // rows and its columns.
        onCreate(db);
    }
}
