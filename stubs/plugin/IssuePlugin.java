// Stand-in for Tencent Matrix (not served), under the name this code imports: not Tencent's code; only the members this app calls; no monitoring engine.
package plugin;

import com.tencent.matrix.plugin.Plugin;
import com.tencent.matrix.report.Issue;

import issue.IssueReport;

/** A Matrix plugin that also takes the app's own findings: each goes to the plugin's listener as a Matrix issue. */
public class IssuePlugin extends Plugin {
    public void onDetectIssue(IssueReport report) {
        Issue issue = new Issue(report.tag, report.content);
        issue.setTag(report.tag);
        onDetectIssue(issue);
    }
}
