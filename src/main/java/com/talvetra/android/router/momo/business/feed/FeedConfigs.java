/*
 * Groups the string codes that mark where a feed or group-feed publish started. The codes are
 * compared as strings, not numbers.
 */
package com.talvetra.android.router.momo.business.feed;

public interface FeedConfigs
{
    /**
     * Codes run from "1" to "10" but skip "6", so no constant here maps to "6".
     */
    @Deprecated
    public static interface PUBLISH_FEED_FROM {
        public static final String NEARBY = "1";
        public static final String USER = "2";
        public static final String SITE = "3";
        public static final String TOPIC_SEARCH = "4";
        public static final String DEFAULT = "5";
        public static final String MUSIC_PLAYING = "7";
        public static final String VIDEO_PLAYER_DETAIL = "8";
        public static final String RECOMMEND_VIDOE= "9";
        public static final String GENE_TEMPLATE_WEB="10";
    }

    /**
     * Numbering restarts at "1" here, so a code only means something together with the group it
     * came from.
     */
    public static interface PUBLISH_GROUP_FEED_FROM {
        public static final String GROUP_FEEDS = "1";
        public static final String GROUP_CHAT_SYNC_IMAGE = "2";
        public static final String GROUP_FEED_DARF = "3";
    }
}
