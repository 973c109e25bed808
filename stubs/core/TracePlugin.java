// Stand-in for Tencent Matrix (not served), under the name this code imports: not Tencent's code; only the members this app calls; no monitoring engine.
package core;

import traceconfig.TraceConfig;

/** The trace plugin's start state. */
public class TracePlugin {
    public static final TracePlugin instance = new TracePlugin();
    public boolean started;
    public TraceConfig config;

    public void prepare(TraceConfig config) {
        this.config = config;
    }

    public void start() {
        started = true;
    }
}
