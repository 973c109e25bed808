package android.support.v4.media;

import app.push.dispatch.LogBuilder;

// Makes a log record for a log channel.
public final class LogFactory {

    private LogFactory() {
    }

    public static LogBuilder create(String channel) {
        return new LogBuilder(channel);
    }
}
