package registry;

/** What is kept about one live page (keyed by its activity's hashCode in PageRegistry). */
public final class PageEntry {
    public String pageName;
    public long createTime;
}
