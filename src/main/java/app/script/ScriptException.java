package app.script;

/** A page that may not use the MK bridge asked for it. */
public final class ScriptException extends Exception {
    public ScriptException(String message) {
        super(message);
    }
}
