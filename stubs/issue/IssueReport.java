// Stand-in for Tencent Matrix (not served), under the name this code imports: not Tencent's code; only the members this app calls; no monitoring engine.
package issue;

import org.json.JSONObject;

/** A finding of the app's own lag checks (WorkRunnable 4/5): its tag and its JSON body. */
public class IssueReport {
    public String tag;
    public JSONObject content;
}
