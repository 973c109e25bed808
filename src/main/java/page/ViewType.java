/*
 * Two view types; only pages with DEFAULT can become the current page.
 */
package page;

import app.net4.NetworkUtils;

public final class ViewType extends ViewTypeBase {

    public static final ViewType DEFAULT = new ViewType();
    public static final ViewType ALTERNATE = new ViewType();
}
