package app.record;

/** One console or error log row of a page: its log session, code (log, ERR_x.y) and level. */
public final class LogRecord {
    public final String sessionKey;
    public final String code;
    public final int level;
    public String message;

    public LogRecord(String sessionKey, String code, int level) {
        this.sessionKey = sessionKey;
        this.code = code;
        this.level = level;
    }
}
