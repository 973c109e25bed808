/*
 * Exposes two boolean switches, useP2P and useProxy, for media preloading.
 */
package com.talvetra.android.router.momo.business.media;

public interface IJKMediaPreLoaderRouter {
    boolean useP2P();

    boolean useProxy();
}
