package preload;

/** A pooled MKWebView's preload: whether it holds a preloaded page, and that page's package version and URL. */
public final class PreloadState {
    public boolean enabled;
    public long version;
    public String url = "";
}
