package mk.webview;

import java.util.ArrayList;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * A host-API reply that waits for a value from the WebView (ResultCallback kinds 1 and 2): the values already
 * collected and the reply that sends them with the new value first. result and delegate are the same reply.
 */
public final class PendingReply {
    public final ArrayList values;
    public final BasicMessageChannel.Reply result;
    public final BasicMessageChannel.Reply delegate;

    public PendingReply(ArrayList values, BasicMessageChannel.Reply reply) {
        this.values = values;
        this.result = reply;
        this.delegate = reply;
    }
}
