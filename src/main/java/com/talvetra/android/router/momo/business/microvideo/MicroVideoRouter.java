/*
 * Exposes two boolean capability checks, enableIPv6 and recorderSupport1080, for micro video.
 */
package com.talvetra.android.router.momo.business.microvideo;

public interface MicroVideoRouter {
    boolean enableIPv6();

    boolean recorderSupport1080();
}
