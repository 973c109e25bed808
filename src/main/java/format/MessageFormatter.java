package format;

import app.report.ReportParams;

public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** The template with the report's user, app and channel and the detail put in for %1$s … %4$s. */
    public static String format(String template, ReportParams params, String detail) {
        return String.format(template, params.userId, params.appName, params.channel, String.valueOf(detail));
    }
}
