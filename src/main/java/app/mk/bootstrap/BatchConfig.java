package app.mk.bootstrap;

/** Whether push stats go out in batches; cachedValue is the last batch setting read (cleared before a report). */
public final class BatchConfig {
    public static volatile Object cachedValue;

    private BatchConfig() {
    }

    public static boolean isBatch() {
        return Boolean.TRUE.equals(cachedValue);
    }
}
