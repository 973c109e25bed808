package crash;

import java.util.List;

/** Takes a stack trace reported from the app's Dart side (RifleMethodHandler → RadarHub). */
public interface StackTraceReporter {
    /** substitutions: one map per frame with "class", "method", "file" and "line". */
    void reportStackTrace(String tag, String message, String top, List substitutions, String bottom);
}
