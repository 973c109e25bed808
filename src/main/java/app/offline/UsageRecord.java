package app.offline;

import android.database.Cursor;

/** One mk_usage row: an installed package's use and check-update times, keyed by "bid#major". */
public class UsageRecord {
    public String id;
    public long checkUpdateTime;
    public long timestamp;
    public int attempts;

    public UsageRecord(String id) {
        this.id = id;
    }

    /** The first row of the cursor, or null when it has none. */
    public static UsageRecord fromCursor(Cursor cursor) {
        if (cursor == null || !cursor.moveToFirst()) {
            return null;
        }
        UsageRecord record = new UsageRecord(cursor.getString(cursor.getColumnIndexOrThrow("_id")));
        int i = cursor.getColumnIndex("checkupdate");
        if (i >= 0 && !cursor.isNull(i)) {
            record.checkUpdateTime = cursor.getLong(i);
        }
        i = cursor.getColumnIndex("visit");
        if (i >= 0 && !cursor.isNull(i)) {
            record.timestamp = cursor.getLong(i);
        }
        i = cursor.getColumnIndex("asymEncrypt");
        if (i >= 0 && !cursor.isNull(i)) {
            record.attempts = cursor.getInt(i);
        }
        return record;
    }
}
