package app.cache5;

/** One row of the page repository (PageRepositoryBinder): a page cached on disk. pageId is the key. */
public final class PageEntity {
    public String pageId;
    public String url;
    public String title;
    public String localPath;
    public String mimeType;
    public String encoding;
    public String etag;
    public int status;
}
