package app.plugin;

import app.bridge.ReplyCallback;

/** A Dart call waiting for its answer, sent through reply. */
public class PendingCall {
    public ReplyCallback reply;
}
