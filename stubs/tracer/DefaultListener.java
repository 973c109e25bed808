// Stand-in for Tencent Matrix (not served), under the name this code imports: not Tencent's code; only the members this app calls; no monitoring engine.
package tracer;

import traceconfig.TraceConfig;

/** The tracer started when the config asks for it; it only records that it runs. */
public class DefaultListener implements TraceListener {
    public static TraceConfig config;
    public boolean started;

    @Override
    public void onStartTrace() {
        started = true;
    }
}
