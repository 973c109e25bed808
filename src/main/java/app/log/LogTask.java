package app.log;

import app.record.LogRecord;

import db.DbManager;

/** Writes a LogRecord to the web log database; upload marks it for forced upload. */
public final class LogTask implements Runnable {
    public final LogRecord record;
    public final boolean upload;
    public final boolean untagged;

    public LogTask(LogRecord record, boolean upload, boolean untagged) {
        this.record = record;
        this.upload = upload;
        this.untagged = untagged;
    }

    @Override
    public void run() {
        DbManager db = DbManager.instance;
        if (db != null) {
            db.insert(record.sessionKey, record.code, null, null, record.message, null, upload);
        }
    }
}
