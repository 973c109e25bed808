package app.bridge2;

/** A bridge that answers a page's callback with a JSON text. */
public interface PackageBridge {
    void evaluateCallback(String callback, String result);
}
