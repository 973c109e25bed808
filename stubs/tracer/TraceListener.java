// Stand-in for Tencent Matrix (not served), under the name this code imports: not Tencent's code; only the members this app calls; no monitoring engine.
package tracer;

/** A tracer that can be started. */
public interface TraceListener {
    void onStartTrace();
}
