/*
 * Holds one shared Filter, created when this class is first initialized.
 */
package app.holders;

import codec.Filter;

public abstract class FilterHolder {

    public static final Filter INSTANCE = new Filter();
}
