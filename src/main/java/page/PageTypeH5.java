/*
 * Singleton H5 page type; such pages get composite ids.
 */
package page;

import app.net3.NetworkUtils;

public final class PageTypeH5 extends NetworkUtils {

    public static final PageTypeH5 INSTANCE = new PageTypeH5(2);

    public PageTypeH5(int i) {
        super(i);
    }
}
