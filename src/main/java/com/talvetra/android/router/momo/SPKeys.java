/*
 * Deprecated catalogue of stored key strings, grouped first into user-level and system-level
 * nested interfaces and then by feature. The values themselves are the lookup keys, so changing a
 * value makes reads use a new key, and entries saved under the old string are no longer found
 * through that constant.
 */
package com.talvetra.android.router.momo;

@Deprecated
public interface SPKeys {
    /**
     * 用户级别
     */
    interface User {
        String KEY_SHOP_UPDATETINE = "shop_update_time";

        /**
         *  聊天相关
         */
        interface Chat {
            // 快捷文字的版本号
            String KEY_EMOTION_WORD_VERSION = "emotion_word_version";
            String KEY_EMOTION_HOT_POINT = "emotion_hot_point";
            /**
             * The web hot point has its own key, so it is tracked apart from the plain hot point
             * above.
             */
            String KEY_EMOTION_HOT_WEB_POINT = "emotion_hot_web_point";
            String KEY_EMOTION_HOT_VERSION = "emotion_hot_tip_version";
            String KEY_EMOTION_HOT_TIP = "emotion_hot_tip";
            String KEY_EMOTION_HOT_TIP_ADANDON = "emotion_hot_tip_abandon";
        }

        /**
         * 动态
         */
        interface Moment {
            /**
             * The version keys here sit beside KEY_MOMENT_FACE_HAS_NEW, which stores a has-new
             * flag rather than a version.
             */
            String KEY_MOMENT_FILTER_VERSION = "moment_filter_version";
            String KEY_MOMENT_FACE_VERSION = "moment_face_version";//动态表情版本号
            String KEY_MOMENT_MAKEUP_VERSION = "moment_filter_version";//动态美妆版本号
            String KEY_MOMENT_FACE_HAS_NEW = "moment_face_has_new";
            String KEY_DOKI_SWITCH = "key_doki_switch";//doki开关

            /*免流包*/
            String KEY_MOMENT_UNICOM_PACKAGE_ORDERED = "moment_unicom_package_ordered";
            String KEY_MOMENT_UNICOM_PACKAGE_TIP = "moment_unicom_package_tip";
            String KEY_MOMENT_UNICOM_PACKAGE_GOTO = "moment_unicom_package_goto";
            String KEY_MOMENT_SHOW_UNICOM_OPTION = "moment_show_unicom_option";

            /*美妆编辑标记*/
            String KEY_LAST_MOMENT_MAKEUP_VERSION = "key_last_moment_makeup_version";

            /* 判断从上一次到这一次app内部版本号是否发生变更 */
            String KEY_LAST_APP_INNER_VERSION = "key_last_app_inner_version";
        }

        /**
         * 通知设置
         */
        interface NoticeSetting {
            /**
             * 官方推荐直播提醒
             */
            String KEY_NOTIFY_RECOMMEND_LIVE_NOTICE = "notify_official_recommend_live_notice";
            /**
             * 会员分享-直播推送
             */
            String KEY_NOTIFY_LIVE_SHARE_NOTICE = "notify_live_share_notice";
        }

        /**
         * 视频
         */
        interface MicroVideo {

            /**
             * These values repeat their constant names in upper case, unlike the lower-case values
             * elsewhere. Keys are compared exactly, so the case has to be kept.
             */
            String KEY_FACE_BEAUTY_VERSION = "KEY_FACE_BEAUTY_VERSION";

            String KEY_SKIN_SMOOTH_VERSION = "KEY_SKIN_SMOOTH_VERSION";

            String KEY_VIDEO_CPU_TYPE = "KEY_VIDEO_CPU_TYPE";
        }

        /**
         * 礼物
         */
        interface Gift {

            //获取礼物更新时间
            String KEY_LAST_GET_GIFT_LIST_TIME = "key_last_get_gift_list_time";
            /**
             * Red-dot state is stored as a VERSION and SHOW key pair for each location. The values
             * of this pair and of the package-tab pair start with key_last_get, while the
             * panel-entry and panel-operation pairs do not, so search stored data by value, not by
             * constant name.
             */
            String KEY_GIFT_OPERATION_LAST_RED_DOT_VERSION = "key_last_get_gift_package_operation_version";
            String KEY_GIFT_OPERATION_LAST_RED_DOT_SHOW = "key_last_get_gift_package_operation_show";
            //礼物包裹的入口
            String KEY_GIFT_PANEL_ENTRY_LAST_RED_DOT_VERSION = "key_gift_panel_entry_last_red_dot_version";
            String KEY_GIFT_PANEL_ENTRY_LAST_RED_DOT_SHOW = "key_gift_panel_entry_last_red_dot_show";
            //私聊大面板-礼物Tab
            String KEY_GIFT_PANEL_OPERATION_LAST_RED_DOT_VERSION = "key_gift_panel_operation_last_red_dot_version";
            String KEY_GIFT_PANEL_OPERATION_LAST_RED_DOT_SHOW = "key_gift_panel_operation_last_red_dot_show";
            //礼物背包-背包Tab
            String KEY_GIFT_PACKAGE_TAB_LAST_RED_DOT_VERSION = "key_last_get_gift_package_tab_version";
            String KEY_GIFT_PACKAGE_TAB_LAST_RED_DOT_SHOW = "key_last_get_gift_package_tab_show";

            //私聊大面板-礼物是否发送过
            String KEY_GIFT_FIRST_SEND_BLACK_WEAPONS = "key_gift_first_send_black_weapons";
            //礼物背包是否隐藏tag页签
            String KEY_GIFT_PACKAGE_HIDE_TIME = "key_gift_package_hide_time";
        }
    }


    /**
     * 系统级别
     */
    interface System {
        /**
         * System-level key, kept outside the per-user group.
         */
        String KEY_HAS_CONFIRMED_AGREEMENT = "key_has_confirmed_agreement";

        /**
         * 业务功能层面
         */
        interface AppMultiConfig {
            //微电话
            String KEY_VCHAT_IS_OPEN_V3_LOG = "key_vchat_is_open_v3_log";
            //设置页-绑定手机开关
            String KEY_BIND_PHONE_SWITCH = "KEY_BIND_PHONE_SWITCH";
        }
    }
}
