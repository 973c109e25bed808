// Stand-in for Tencent Matrix (not served), under the name this code imports: not Tencent's code; only the members this app calls; no monitoring engine.
package traceconfig;

/** Which parts of the trace plugin start, and the ANR thresholds. */
public class TraceConfig {
    public boolean needStartTracePlugin;
    public boolean needStartTraceAppBeat;
    public boolean needStartTraceConfig;
    public boolean needStartTraceANR;
    public long anrTaskTimeoutMills = 5000L;
    public long anrTaskRunThreshold = 1000L;
}
