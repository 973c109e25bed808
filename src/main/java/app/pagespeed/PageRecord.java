package app.pagespeed;

/** One page's speed record: name, creation time, load time and whether it was reported. */
public final class PageRecord {
    public String pageName;
    public long createTime;
    public long loadTime;
    public boolean reported;
    public PageTracker tracker;
}
