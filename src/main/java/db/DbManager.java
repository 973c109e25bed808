/*
 * Opens the log database through SQLiteOpenHelper at schema version 1 and owns the worker that
 * writes to it. init returns one shared instance and creates it at most once, using double-checked
 * locking on the class. The helper keeps the application context, not the caller's. insert adds
 * one row stamped with the current time, and messages reads the message column back for a single
 * type.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The web container's log database (mk_web_log.db): page console logs, bridge calls and web errors,
 * one row each, written on the DB worker's thread. Made once per process by {@link #init}.
 */
public final class DbManager extends SQLiteOpenHelper {
    /**
     * volatile, so a thread that sees a non-null value in init's unlocked check also sees a fully
     * built instance.
     */
    public static volatile DbManager instance;
    public final DbWorker worker;

    private DbManager(Context context) {
        super(context, "mk_web_log.db", null, 1);
        // The worker starts its own thread, so creating the instance also starts the log thread.
        this.worker = new DbWorker(this);
    }

    public static DbManager init(Context context) {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created. The autoincrement _id records
        // insertion order, which messages sorts by.
        db.execSQL("CREATE TABLE web_log (_id INTEGER PRIMARY KEY AUTOINCREMENT, session TEXT, type TEXT,"
                + " namespace TEXT, method TEXT, message TEXT, webview_id TEXT, force_upload INTEGER, time INTEGER)");
    }

    /**
     * Left empty: raising the version in the constructor would keep the existing table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(String session, String type, String namespace, String method, String message,
            String webViewId, boolean forceUpload) {
        ContentValues values = new ContentValues();
        values.put("session", session);
        values.put("type", type);
        values.put("namespace", namespace);
        values.put("method", method);
        values.put("message", message);
        values.put("webview_id", webViewId);
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        values.put("force_upload", forceUpload ? 1 : 0);
        values.put("time", System.currentTimeMillis());
        // Opens the database on first use, on the calling thread.
        getWritableDatabase().insert("web_log", null, values);
    }

    /** The messages logged under type, oldest first. */
    public List<String> messages(String type) {
        List<String> out = new ArrayList<>();
        // try-with-resources closes the cursor even if reading throws.
        try (Cursor cursor = getReadableDatabase().query("web_log", new String[]{"message"}, "type = ?",
                new String[]{type}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                out.add(cursor.getString(0));
            }
        }
        return out;
    }
}
