package app.logging;

/** The head of one web log row: the page's log session and the row type (log, ERR_x.y …). */
public final class LoaderConfig {
    public final String sessionKey;
    public final String type;
    public String message;

    public LoaderConfig(String sessionKey, String type) {
        this.sessionKey = sessionKey;
        this.type = type;
    }
}
