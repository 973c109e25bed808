// Stand-in for Tencent Matrix (not served), under the name this code imports: not Tencent's code; only the members this app calls; no monitoring engine.
package trace;

import com.tencent.matrix.plugin.Plugin;

import issue.Issue;
import plugin.Detector;
import traceconfig.TraceConfig;
import tracer.TraceListener;

import java.util.ArrayList;
import java.util.List;

/** The trace plugin: its state, its config, its tracers, and the issues it was handed. */
public class TraceHolder extends Plugin implements Detector {
    public int state;
    public TraceConfig config = new TraceConfig();
    public TraceListener pluginTracer;
    public TraceListener appBeatTracer;
    public final List<Issue> issues = new ArrayList<>();

    @Override
    public void onDetectIssue(Issue issue) {
        issues.add(issue);
    }
}
