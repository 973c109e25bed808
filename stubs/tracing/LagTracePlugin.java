// Stand-in for Tencent Matrix (not served), under the name this code imports: not Tencent's code; only the members this app calls; no monitoring engine.
package tracing;

import plugin.IssuePlugin;

/** The lag (evil method) plugin that WorkRunnable's idle-handler and touch lag checks report to. */
public class LagTracePlugin extends IssuePlugin {
}
