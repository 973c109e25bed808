/*
 * Holds a static DelegatingHandler whose target becomes an empty LinkedList at class load.
 */
package app.mk.bootstrap;

import java.util.LinkedList;

public final class SharedPool {
    public static final app.core.DelegatingHandler pool = new app.core.DelegatingHandler();
    public PoolOwner owner;

    static {
        pool.target = new LinkedList();
    }
}
