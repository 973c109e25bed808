/*
 * Holds the two topic list types as integers, with new as 1 and hot as 2, in a holder that cannot
 * be instantiated.
 */
package com.talvetra.android.router.momo.business.feed;

public final class ITopicFeedConst {

    public static final int TYPE_HOT = 2;
    public static final int TYPE_NEW = 1;


    public static final ITopicFeedConst INSTANCE = new ITopicFeedConst();

    private ITopicFeedConst() {
    }

}
