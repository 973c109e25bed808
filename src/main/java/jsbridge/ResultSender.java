package jsbridge;

/** Sends one answer, named by its id, as JSON text (to a page or a global-event listener). */
public interface ResultSender {
    void send(String id, String json);
}
