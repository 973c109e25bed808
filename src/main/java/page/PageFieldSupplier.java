/*
 * Computes a string from a Page, chosen by kind. Kind 0 resolves a channel id from the page URL.
 * Kinds 1 and 2 build an id from bid and channel id for native and H5 pages, kind 1 also adding
 * the URL's last path segment, and fall back to the page name for other types. Any other kind,
 * such as the 3 Page uses for its URL, returns originUrl.
 */
package page;

import android.net.Uri;

import app.web2.WebViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageFieldSupplier extends Lambda implements Function0 {

    public final Page page;
    /**
     * Selects the branch in invoke: 0, 1 and 2 each have one, and any other value returns
     * originUrl.
     */
    public final int kind;

    public PageFieldSupplier(Page page, int kind) {
        super(0 /* default arity */);
        this.kind = kind;
        this.page = page;
    }
    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            if (this.kind == 1) {
                app.net3.NetworkUtils pageType = this.page.pageType;
                // Only native and H5 pages get a composite id; other page types use the name, with
                // null mapped to empty text.
                if (Intrinsics.areEqual((Object) pageType, (Object) PageTypeNative.INSTANCE)
                        || Intrinsics.areEqual((Object) pageType,
                                                        (Object) PageTypeH5.INSTANCE)) {
                    String bid = this.page.bid;
                    // A null, empty or "0" bid yields empty text. Example: bid 12, channel id c
                    // and last path segment p give 12_c_p.
                    if (bid != null && bid.length() != 0
                            && !Intrinsics.areEqual(bid, "0")) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(bid);
                        sb.append('_');
                        String url = this.page.getUrl();
                        // A null URL appends the text null, since StringBuilder writes a null
                        // String that way.
                        sb.append(url != null ? WebViewUtils.resolveChannelId(
                                                                  url, pageType) : null);
                        sb.append('_');
                        Uri uri = Uri.parse(this.page.getUrl());
                        Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(url)");
                        sb.append(uri.getLastPathSegment());
                        return sb.toString();
                    }
                    return "";
                }
                String name = this.page.name;
                return name == null ? "" : name;
            }
            // Same as kind 1 but without the path segment: bid 12 and channel id c give 12_c.
            if (this.kind == 2) {
                app.net3.NetworkUtils pageType = this.page.pageType;
                if (Intrinsics.areEqual((Object) pageType, (Object) PageTypeNative.INSTANCE)
                        || Intrinsics.areEqual((Object) pageType,
                                                        (Object) PageTypeH5.INSTANCE)) {
                    String bid = this.page.bid;
                    if (bid != null && bid.length() != 0
                            && !Intrinsics.areEqual(bid, "0")) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(bid);
                        sb.append('_');
                        String url = this.page.getUrl();
                        sb.append(url != null ? WebViewUtils.resolveChannelId(
                                                                  url, pageType) : null);
                        return sb.toString();
                    }
                    return "";
                }
                String name = this.page.name;
                return name == null ? "" : name;
            }
            Intrinsics.areEqual((Object) this.page.pageType, (Object) PageTypeH5.INSTANCE);
            // Default branch, used by Page's URL lazy: the origin URL unchanged.
            return this.page.originUrl;
        }
        // Kind 0: channel id resolved for the page type, or null when the URL is null.
        String url = this.page.getUrl();
        return url != null ? WebViewUtils.resolveChannelId(url, this.page.pageType) : null;
    }
}
