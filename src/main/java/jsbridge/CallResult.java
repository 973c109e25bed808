package jsbridge;

/** One result: the id of the call or event it answers and its value. */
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
