/*
 * Checks whether an SVGA resource URL is preloaded, and preloads one by URL.
 */
package com.talvetra.android.router.momo.util;

public interface SVGAResLoadRouter {

    boolean isPreloaded(String url);

    void preloadSvga(String url);
}
