package app.monitor;

/** Listener of an MKWebView page's monitoring events (console errors, progress). */
public abstract class WebMonitorListener {
}
