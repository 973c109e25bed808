package jsbridge;

/** Sends a global event's result to the page that asked for it (the page's event handler). */
public interface ResultSender {
    void send(String id, String json);
}
