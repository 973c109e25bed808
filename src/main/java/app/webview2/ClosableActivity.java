package app.webview2;

/** The MK web screen's base under the name its screens and the "ui" bridge use; everything is in {@link ChatType}. */
public abstract class ClosableActivity extends ChatType {
}
