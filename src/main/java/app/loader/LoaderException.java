package app.loader;

/** A package that the loader cannot prepare or install. */
public class LoaderException extends Exception {
    public LoaderException(String message) {
        super(message);
    }
}
