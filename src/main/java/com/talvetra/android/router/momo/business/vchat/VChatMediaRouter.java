/*
 * Exposes two boolean state checks, isChatting and mayUseCamera.
 */
package com.talvetra.android.router.momo.business.vchat;

public interface VChatMediaRouter {
    boolean isChatting();

    boolean mayUseCamera();
}
