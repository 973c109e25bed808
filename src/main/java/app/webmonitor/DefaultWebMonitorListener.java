package app.webmonitor;

import app.monitor.WebMonitorListener;

/** The monitoring listener every MKWebView has unless the app sets another: it records nothing. */
public final class DefaultWebMonitorListener extends WebMonitorListener {
}
