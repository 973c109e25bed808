package messaging;

/** Where an offline download task reports its failure text (app.offline.CallbackAdapter kind 0). */
public interface MessageSink {
    void post(String message);
}
