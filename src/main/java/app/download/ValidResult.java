package app.download;

/** Unzip-and-verify outcome: the package was verified and installed. */
public final class ValidResult extends AppContext2 {
    public static final ValidResult INSTANCE = new ValidResult();
}
