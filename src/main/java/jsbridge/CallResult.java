package jsbridge;

/** One global event as its subscribers get it: the event's name and its payload. */
public final class CallResult {
    public final String id;
    private final Object result;

    public CallResult(String id, Object result) {
        this.id = id;
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
