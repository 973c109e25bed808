package app.outcome;

public final class OutcomeUtils {
    private OutcomeUtils() {
    }

    /** The failure that a kotlin.Result value holds, or null. */
    public static Throwable exceptionOrNull(Object outcome) {
        return lang.ResultUtils.exceptionOrNull(outcome);
    }
}
