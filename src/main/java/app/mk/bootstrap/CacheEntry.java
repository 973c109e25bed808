package app.mk.bootstrap;

import java.util.LinkedHashMap;

/** A web view's offline state: its package bid and url, the resolved package dir, and dirs of other bids it loaded. */
public class CacheEntry {
    public Object bid;
    public Object url;
    public Object defaultFile;
    public Object fileMap = new LinkedHashMap<String, Object>();

    public CacheEntry(String bid, String url) {
        this.bid = bid;
        this.url = url;
    }
}
