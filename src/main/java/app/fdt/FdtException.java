package app.fdt;

/** A refusal from the FDT server (its "em" text), reported to the page as it is. */
public final class FdtException extends RuntimeException {
    public FdtException(String message) {
        super(message);
    }
}
