package channels;

/** Where a direct offline update reports its failure text (app.offline.CallbackAdapter kind 1). */
public interface SinkChannel {
    void post(String message);
}
