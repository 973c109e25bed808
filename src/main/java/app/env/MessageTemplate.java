package app.env;

/** The device SDK's report log lines (user, app, channel, detail). */
public final class MessageTemplate {
    public static final String START = "report start user=%1$s app=%2$s channel=%3$s %4$s";
    public static final String REQUEST = "report request user=%1$s app=%2$s channel=%3$s %4$s";
    public static final String ERROR = "report error user=%1$s app=%2$s channel=%3$s: %4$s";
    public static final String collectFailed = "collect failed user=%1$s app=%2$s channel=%3$s: %4$s";

    private MessageTemplate() {
    }
}
