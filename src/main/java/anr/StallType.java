/*
 * Ten enum constants naming categories of stall, lag and scheduling change.
 */
package anr;

public enum StallType {
    NORMAL,
    ANR,
    STARTUP,
    LAG,
    SIGNAL_ANR,
    SIGNAL_ANR_NATIVE_BACKTRACE,
    LAG_IDLE_HANDLER,
    LAG_TOUCH,
    PRIORITY_MODIFIED,
    TIMERSLACK_MODIFIED
}
