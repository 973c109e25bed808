package report;

import app.push.dispatch.LogBuilder;

/** Report gate for "mk" module logs: sends the builder when reporting is on. */
public final class ReportSwitch {
    public static boolean enabled = true;

    public static void report(LogBuilder builder, String module) {
        if (enabled) {
            builder.send();
        }
    }
}
