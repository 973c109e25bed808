/*
 * Holds the string keys shared by the code that opens the feed image browser and the code that
 * reads its options. Each key is declared twice with identical values: once as an implicit
 * interface constant and once in the nested Companion holder. Either access path,
 * IFeedImageBrowser.KEY_X or Companion.KEY_X, yields the same string. Both copies must be edited
 * together, or callers using different paths will stop matching. The interface has twenty-five
 * keys and Companion has the same twenty-five.
 */
package com.talvetra.android.router.momo.business.feed;

public interface IFeedImageBrowser  {

    /**
     * Interface fields are implicitly public static final, so these are compile-time constants
     * without any modifier.
     */
    String KEY_LAST_IMAGE_GUID = "feed_last_image_guid";
    String KEY_PUNCH_CATEGORY = "punch_page_category";
    String KEY_PUNCH_PAGE_INDEX = "punch_page_index";
    String KEY_USER_AVATAR = "key_user_avatar";
    String KEY_SAVE = "save";
    //是否含有更多图片
    String KEY_HASREMAIN = "image_browser_hasremain";
    String KEY_NEARBY_PEOPLE_ALL_GUIDS = "key_nearby_people_all_guids";
    String KEY_NEARBY_PEOPLE_CUR_GUID = "key_nearby_people_cur_guid";
    String KEY_NEARBY_PEOPLE_HIDE_INDEX = "key_nearby_people_hide_index";
    String KEY_NEARBY_PEOPLE_HIDE_WALL = "key_nearby_people_hide_wall";
    String KEY_HEADER_AUTOHIDE = "autohide_header";
    String KEY_GENE_FEED_USE_LOCAL_PATH = "key_gene_feed_use_local_path";
    String KEY_GENE_ID = "key_gene_id";
    String KEY_IS_SHOW_RECOMMEND_IMAGE = "is_show_recommend_image";
    //是否只展示推荐的图片
    String KEY_ONLY_RECOMMEND_ELEMENT = "key_only_recommend_element";
    /**
     * The explicit public modifier is redundant here, and these fields behave the same as the ones
     * above.
     */
    public String KEY_FEED_ID_LIST = "feed_id_list";
    public String KEY_FEED_ID = "key_feed_id";
    public String KEY_IS_FROM_NEARBY_PUNCH = "feed_is_from_nearby_punch";
    public String KEY_IS_FROM_RECOMMEND = "feed_is_from_recommend";
    public String KEY_IS_FROM_RECOMMEND_PROFILE = "feed_is_from_recommend_profile";
    public String KEY_IS_FROM_PUNCH = "feed_is_from_punch";
    public String KEY_IS_FROM_IMPRESSION_PHOTO = "feed_is_from_impression_photo";
    public String KEY_FROM_GID = "key_from_gid";
    public String KEY_FROM_NEARBY_PEOPLE = "key_from_nearby_people";
    public String KEY_REMOTE_ID = "remoteid";

    /**
     * Exposes the single Companion object to code that reaches the keys through an instance rather
     * than statically.
     */
    Companion COMPANION = Companion.INSTANCE;

    /**
     * Mirrors every interface key with the same value, for callers that read keys through a
     * companion-style holder.
     */
    final class Companion {
        public static final String KEY_LAST_IMAGE_GUID = "feed_last_image_guid";
        public static final String KEY_PUNCH_CATEGORY = "punch_page_category";
        public static final String KEY_PUNCH_PAGE_INDEX = "punch_page_index";
        public static final String KEY_USER_AVATAR = "key_user_avatar";
        public static final String KEY_SAVE = "save";
        public static final String KEY_HASREMAIN = "image_browser_hasremain";
        public static final String KEY_NEARBY_PEOPLE_ALL_GUIDS = "key_nearby_people_all_guids";
        public static final String KEY_NEARBY_PEOPLE_CUR_GUID = "key_nearby_people_cur_guid";
        public static final String KEY_NEARBY_PEOPLE_HIDE_INDEX = "key_nearby_people_hide_index";
        public static final String KEY_NEARBY_PEOPLE_HIDE_WALL = "key_nearby_people_hide_wall";
        public static final String KEY_HEADER_AUTOHIDE = "autohide_header";
        public static final String KEY_GENE_FEED_USE_LOCAL_PATH = "key_gene_feed_use_local_path";
        public static final String KEY_GENE_ID = "key_gene_id";
        public static final String KEY_IS_SHOW_RECOMMEND_IMAGE = "is_show_recommend_image";
        public static final String KEY_ONLY_RECOMMEND_ELEMENT = "key_only_recommend_element";
        public static final String KEY_FEED_ID_LIST = "feed_id_list";
        public static final String KEY_FEED_ID ="key_feed_id";
        public static final String KEY_IS_FROM_NEARBY_PUNCH ="feed_is_from_nearby_punch";
        public static final String KEY_IS_FROM_RECOMMEND ="feed_is_from_recommend";
        public static final String KEY_IS_FROM_RECOMMEND_PROFILE ="feed_is_from_recommend_profile";
        public static final String KEY_IS_FROM_PUNCH ="feed_is_from_punch";
        public static final String KEY_IS_FROM_IMPRESSION_PHOTO ="feed_is_from_impression_photo";
        public static final String KEY_FROM_GID ="key_from_gid";
        public static final String KEY_FROM_NEARBY_PEOPLE ="key_from_nearby_people";
        public static final String KEY_REMOTE_ID ="remoteid";

        /**
         * Package-private, so code outside this package reaches the instance only through
         * COMPANION.
         */
        static final Companion INSTANCE = new Companion();

        /**
         * A private constructor keeps INSTANCE as the only Companion object.
         */
        private Companion() {}

    }


}
