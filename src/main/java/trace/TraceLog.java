package trace;

import android.os.Trace;

/** Named trace sections (the Flutter loader's start task ends them with android.os.Trace.endSection). */
public final class TraceLog {
    private TraceLog() {
    }

    /** Section names are cut to the 127 characters that android.os.Trace takes. */
    public static void begin(String name) {
        Trace.beginSection(name.length() < 124 ? name : name.substring(0, 124) + "...");
    }
}
