/*
 * Describes a page by five fields with value equality. Its URL is resolved lazily through a
 * PageFieldSupplier, which also reads these fields. PageHolder and PageRouter use instances to
 * track the current page.
 */
package page;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class Page {

    public final String name;
    public final String bid;
    public final String originUrl;
    public final app.net3.NetworkUtils pageType;
    public final app.net4.NetworkUtils viewType;
    /**
     * Computed on the first getUrl call and cached by the lazy holder.
     */
    public final Lazy urlLazy;

    public Page(String name, String bid, String originUrl, app.net3.NetworkUtils pageType, app.net4.NetworkUtils viewType) {
        this.name = name;
        this.bid = bid;
        this.originUrl = originUrl;
        this.pageType = pageType;
        this.viewType = viewType;
        // Kind 3 hits the supplier's default branch, so the URL is just originUrl; other kinds
        // call getUrl, so this kind must not.
        this.urlLazy = LazyKt.lazy(new PageFieldSupplier(this, 3));
        LazyKt.lazy(new PageFieldSupplier(this, 1));
        LazyKt.lazy(new PageFieldSupplier(this, 2));
        LazyKt.lazy(new PageFieldSupplier(this, 0));
    }

    public final String getUrl() {
        return (String) this.urlLazy.getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        // Null-safe equality over all five fields; the lazies take no part in it.
        return this == obj || (obj instanceof Page && Intrinsics.areEqual(this.name, ((Page) obj).name) && Intrinsics.areEqual(this.bid, ((Page) obj).bid) && Intrinsics.areEqual(this.originUrl, ((Page) obj).originUrl) && Intrinsics.areEqual(this.pageType, ((Page) obj).pageType) && Intrinsics.areEqual(this.viewType, ((Page) obj).viewType));
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        // Standard 31-multiplier fold in which a null field adds 0, so a page with all fields null
        // hashes to 0, in line with equals.
        int hash = (name != null ? name.hashCode() : 0) * 31;
        String bid = this.bid;
        int hash2 = (hash + (bid != null ? bid.hashCode() : 0)) * 31;
        String originUrl = this.originUrl;
        int hash3 = (hash2 + (originUrl != null ? originUrl.hashCode() : 0)) * 31;
        app.net3.NetworkUtils pageType = this.pageType;
        int hash4 = (hash3 + (pageType != null ? pageType.hashCode() : 0)) * 31;
        app.net4.NetworkUtils viewType = this.viewType;
        return hash4 + (viewType != null ? viewType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Page(name=" + this.name + ", bid=" + this.bid + ", originUrl=" + this.originUrl + ", pageType=" + this.pageType + ", viewType=" + this.viewType + ")";
    }
}
