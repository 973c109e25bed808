/*
 * Singleton page type of the initial empty page; it takes neither composite-id branch.
 */
package page;

import app.net3.NetworkUtils;

public final class PageTypeDefault extends NetworkUtils {

    public static final PageTypeDefault INSTANCE = new PageTypeDefault(0);

    public PageTypeDefault(int i) {
        super(i);
    }
}
