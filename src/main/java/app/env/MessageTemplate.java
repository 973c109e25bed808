package app.env;

/**
 * The device SDK's report log lines: START, REQUEST and ERROR are the steps of a report (ReportTask, through
 * Alignment.buildJsonLog, which formats both patterns with java.text.MessageFormat); collectFailed is a
 * String.format line (user, app, channel, detail).
 */
public final class MessageTemplate {
    public static final MessageTemplate START = new MessageTemplate("report start", "device report started");
    public static final MessageTemplate REQUEST = new MessageTemplate("report request", "device report sent");
    public static final MessageTemplate ERROR = new MessageTemplate("report error", "device report failed");
    public static final String collectFailed = "collect failed user=%1$s app=%2$s channel=%3$s: %4$s";

    public final String messagePattern;
    public final String detailPattern;

    private MessageTemplate(String messagePattern, String detailPattern) {
        this.messagePattern = messagePattern;
        this.detailPattern = detailPattern;
    }
}
