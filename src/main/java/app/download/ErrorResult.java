package app.download;

/** Unzip-and-verify outcome: the package could not be read. */
public final class ErrorResult extends AppContext2 {
    public final Throwable error;

    public ErrorResult(Throwable error) {
        this.error = error;
    }
}
