package app.download;

/** Unzip-and-verify outcome: the package failed its config or verify check. */
public final class InvalidResult extends AppContext2 {
    public final Throwable error;

    public InvalidResult(Throwable error) {
        this.error = error;
    }
}
