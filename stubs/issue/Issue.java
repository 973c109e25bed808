// Stand-in for Tencent Matrix (not served), under the name this code imports: not Tencent's code; only the members this app calls; no monitoring engine.
package issue;

import org.json.JSONObject;

/** One finding handed to a plugin: its type and its JSON body. */
public class Issue {
    public String type;
    public JSONObject data;
}
