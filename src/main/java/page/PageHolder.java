/*
 * Holds the current page statically, starting with an empty default-typed page.
 */
package page;

public abstract class PageHolder {

    public static Page currentPage;

    static {
        ViewType defaultViewType = ViewType.DEFAULT;
        currentPage = new Page("", "", "", PageTypeDefault.INSTANCE, defaultViewType);
    }
}
