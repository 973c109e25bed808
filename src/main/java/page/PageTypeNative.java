/*
 * Singleton native page type; such pages get composite ids from their bid.
 */
package page;

import app.net3.NetworkUtils;

public final class PageTypeNative extends NetworkUtils {

    public static final PageTypeNative INSTANCE = new PageTypeNative(1);

    public PageTypeNative(int i) {
        super(i);
    }
}
