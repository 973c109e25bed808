/*
 * Answers one yes/no question about showing the channel guide at cold boot.
 */
package com.talvetra.android.router.momo.business.account;

public interface RegisterChannelBusinessRouter {
    boolean shouldShowChannelGuideForColdBoot();
}
