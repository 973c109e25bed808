// Stand-in for Tencent Matrix (not served): not Tencent's code; only the members this app calls; no monitoring engine.
package com.tencent.matrix.trace.tracer;

/** The touch-lag tracer's state: when the last lag was reported and the stack captured with it; nothing traces touches. */
public class TouchEventLagTracer {
    public static volatile long lastLagTime;
    public static volatile String currentLagFdStackTrace;
}
