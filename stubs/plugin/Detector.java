// Stand-in for Tencent Matrix (not served), under the name this code imports: not Tencent's code; only the members this app calls; no monitoring engine.
package plugin;

import issue.Issue;

/** Takes the issues a tracer finds. */
public interface Detector {
    void onDetectIssue(Issue issue);
}
