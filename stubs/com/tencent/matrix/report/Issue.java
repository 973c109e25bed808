// Stand-in for Tencent Matrix (not served): not Tencent's code; only the members this app calls; no monitoring engine.
package com.tencent.matrix.report;

import com.tencent.matrix.plugin.Plugin;

import org.json.JSONObject;

/** One finding handed by a plugin to its listener: a type, a JSON body, and the plugin's tag. */
public class Issue {
    private String type;
    private JSONObject extra = new JSONObject();
    private String tag;
    private Plugin plugin;

    public Issue() {
    }

    public Issue(String type, JSONObject extra) {
        this.type = type;
        this.extra = extra;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public void setPlugin(Plugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public String toString() {
        return "Issue{tag=" + tag + ", type=" + type + ", extra=" + extra + "}";
    }
}
