/*
 * Static boolean that is not synchronized; it starts false, so debug logging stays off until code
 * sets it.
 */
package logging;

/** Debug-log switch. */
public final class LogConfig {
    public static boolean logEnabled;
}
