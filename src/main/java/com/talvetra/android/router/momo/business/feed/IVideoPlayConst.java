/*
 * Holds the extra and key names passed with video play requests, in a final holder with a private
 * constructor and one shared INSTANCE.
 */
package com.talvetra.android.router.momo.business.feed;

public final class IVideoPlayConst {

    public static final String EXTRA_GROUP_ID = "extra_group_id";
    /**
     * These two keys are upper case, unlike the other extras, so lookups must use exactly this
     * casing.
     */
    public static final String EXTRA_FEED_SOURCE = "EXTRA_FEED_SOURCE";
    public static final String EXTRA_JUMP_TYPE = "EXTRA_JUMP_TYPE";
    public static final String EXTRA_USER_LIST_MOMOID="extra_user_list_momoid";

    public static final String KEY_TOPIC_REQUEST_ID = "key_topic_request_id";
    public static final String KEY_TOPIC_LIST_TYPE = "key_topic_list_type";

    public static final IVideoPlayConst INSTANCE = new IVideoPlayConst();

    private IVideoPlayConst() {
    }
}
