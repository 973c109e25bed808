/*
 * Mutable bag of feed and user identifiers for guest logging.
 */
package com.talvetra.android.router.momo.business;

public final class GuestLogParams {
    public String feedId;
    public String feedIndex;
    public String userId;
    public String videoFeedId;
}
