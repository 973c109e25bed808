// Stand-in for Tencent Matrix (not served): not Tencent's code; only the members this app calls; no monitoring engine.
package com.tencent.matrix.trace.tracer;

import tracer.TraceListener;

/**
 * The ANR tracer's state under the short names this code reads: a = the process was interesting to the user,
 * b = task timeout, c = run threshold, e = started, g = main-thread stack at the dump, j = dump time.
 */
public class SignalAnrTracer implements TraceListener {
    public static boolean a;
    public static long b;
    public static long c;
    public static volatile boolean e;
    public static String g;
    public static long j;
    public static boolean reported;

    /** Marks the dump as handled (the real tracer reports it). */
    public static void c(boolean fromDump) {
        reported = fromDump;
    }

    @Override
    public void onStartTrace() {
        e = true;
    }
}
