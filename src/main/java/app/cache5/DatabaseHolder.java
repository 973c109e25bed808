package app.cache5;

import android.database.sqlite.SQLiteOpenHelper;

/** The shared mk.db handle: opened by the first user, closed when the last one lets go. */
public final class DatabaseHolder {
    public static DatabaseHolder instance;
    public static SQLiteOpenHelper openHelper;
    public Object openCount;
    public Object database;
}
