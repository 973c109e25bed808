package helper;

/** A web page's bars: the toolbar on top and the view at the bottom (either may be null). */
public final class TaskConfig {
    public Object topToolbar;
    public Object bottomView;
}
