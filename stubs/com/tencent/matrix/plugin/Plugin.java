// Stand-in for Tencent Matrix (not served): not Tencent's code; only the members this app calls; no monitoring engine.
package com.tencent.matrix.plugin;

import android.app.Application;

import com.tencent.matrix.report.Issue;

/**
 * A plugin holds its application, its listener and whether it runs. It watches nothing itself: an issue handed to
 * {@link #onDetectIssue(Issue)} gets the plugin's tag and goes to the listener.
 */
public class Plugin {
    private Application application;
    private PluginListener listener;
    private boolean started;

    public void init(Application application, PluginListener listener) {
        this.application = application;
        this.listener = listener;
        listener.onInit(this);
    }

    public void start() {
        started = true;
        if (listener != null) {
            listener.onStart(this);
        }
    }

    public boolean isPluginStarted() {
        return started;
    }

    public Application getApplication() {
        return application;
    }

    public String getTag() {
        return getClass().getName();
    }

    public void onDetectIssue(Issue issue) {
        if (issue.getTag() == null) {
            issue.setTag(getTag());
        }
        issue.setPlugin(this);
        if (listener != null) {
            listener.onReportIssue(issue);
        }
    }
}
