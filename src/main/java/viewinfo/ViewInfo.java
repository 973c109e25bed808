package viewinfo;

/** The page a tracked view belongs to. */
public final class ViewInfo {
    public final String pageId;
    public final String pageRef;

    public ViewInfo(String pageId, String pageRef) {
        this.pageId = pageId;
        this.pageRef = pageRef;
    }
}
