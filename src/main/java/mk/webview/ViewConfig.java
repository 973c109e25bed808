/*
 * A value holder for a page address, a popup flag and a user agent, compared field by field.
 */
package mk.webview;

/** 视图配置：页面地址、是否弹窗与 User-Agent。 */
public final class ViewConfig {
    public final String urlString;
    public final boolean popup;
    public final String userAgent;

    /**
     * Arguments come as url, user agent, popup, unlike the field order, so callers must pass them
     * in this order.
     */
    public ViewConfig(String urlString, String userAgent, boolean popup) {
        this.urlString = urlString;
        this.popup = popup;
        this.userAgent = userAgent;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ViewConfig)) return false;
        ViewConfig c = (ViewConfig) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.urlString, c.urlString) &&
                this.popup == c.popup &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.userAgent, c.userAgent);
    }

    @Override
    public int hashCode() {
        // Both strings are dereferenced, so neither may be null; the fields fold in as ((31 × url
        // hash + popup hash) × 31 + user agent hash).
        return (31 * this.urlString.hashCode() + Boolean.hashCode(this.popup)) * 31 +
                this.userAgent.hashCode();
    }

    @Override
    public String toString() {
        return "SDKMKViewConfig(urlString=" + this.urlString + ", popup=" + this.popup + ", userAgent=" + this.userAgent + ")";
    }
}
