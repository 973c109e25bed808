package app.log;

import app.record.LogRecord;

/** Makes web log tasks. */
public final class LogFactory {
    private LogFactory() {
    }

    /** An error row (code ERR_x.y) of the page's log session, marked for upload. */
    public static LogTask createError(String sessionKey, String code, String message) {
        LogRecord record = new LogRecord(sessionKey, code, 0);
        record.message = message;
        return new LogTask(record, true, false);
    }
}
