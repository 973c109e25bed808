package app.download;

import kotlin.jvm.functions.Function2;

/** Page events (progress, title) of an MKWebView handed to a listener: name and value. */
public final class MessageData {
    public boolean enabled;
    public Integer lastProgress;
    public Function2 listener;

    public void sendEvent(String name, String value) {
        Function2 l = listener;
        if (l != null) {
            l.invoke(name, value);
        }
    }
}
