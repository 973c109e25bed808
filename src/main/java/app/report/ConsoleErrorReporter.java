package app.report;

import android.support.v4.media.LogFactory;

import app.diagnostics.util.ChannelEvent;
import app.push.dispatch.LogBuilder;

/** Reports a page's console error on the "momo-web" log channel: page URL, extra and the text. */
public final class ConsoleErrorReporter {
    private ConsoleErrorReporter() {
    }

    public static void report(String url, String extra, String text) {
        LogBuilder builder = LogFactory.create("momo-web");
        builder.action = "consoleError";
        builder.addParam(new ChannelEvent(url, "url"));
        builder.addParam(new ChannelEvent(extra, "extra"));
        builder.addParam(new ChannelEvent(text, "message"));
        builder.commit();
    }
}
