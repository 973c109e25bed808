/*
 * Declares the common share router. The companion holds string keys and numeric codes for share
 * targets and sources, nested classes carry the inputs for each share entry point, and the methods
 * open share dialogs, share pages and SDK shares. WebShareReceiverResult is the parsed form
 * returned by parseWebShareReceiverResult, which sits alongside createWebShareReceiver and
 * getWebShareReceiverAction. DoShareCallback is passed into doShare so that the caller supplies
 * the step that performs the share and returns a string or null.
 */
package com.talvetra.android.router.momo.business.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.File

interface CommonShareRouter
{
    companion object
    {
        //msg key
        const val KEY_FROM_ID = "from_id"
        const val KEY_DIALOG_MSG = "dialog_msg"
        const val KEY_CONFIRM_TITLE_STR = "confirm_title_string"
        const val KEY_FROM_TYPE = "from_type"

        //0:用户，1:群组，2:讨论组
        const val SHARE_TYPE = "share_type"
        const val SHARE_TYPE_USER = 0
        const val SHARE_TYPE_GROUP = 1
        const val SHARE_TYPE_DISCUSS = 2

        //type:1,来源于发表框；2，来源于群聊；
        const val TYPE_FROM_PUBLISH = 1
        const val TYPE_FROM_CHAT = 2

        //更多按钮对应的类型
        const val TYPT_SINA = 1
        const val TYPT_WEIXIN = 6
        const val TYPT_QZONE = 7
        const val TYPT_FEED = 5

        //share type
        const val TYPE_SINA_WEIBO = 0
        const val TYPE_SINA_WEIBO_PARTY = 1
        const val TYPE_QQZONE = 4
        const val TYPE_SINA_WEIBO_GROUP = 5

        //来自动态的分享是 115
        const val FROM_TYPE_PERSONAL = 115

        // The FROM_TYPE_ values (115, 123 and 131) share one numbering, so any new source code
        // must differ from them.
        const val FROM_TYPE_DUBS = 123


        const val TYPE = "type"


        const val PARAM_DUBS_MUSIC_ID = "music_id"

        const val PROFILE = "profile"

        const val PARAM_RECOMM_LIVING_ROOM_ID = "recommend_living_room_id"
        const val FROM_TYPE_RECOMM_LIVING = 131
    }

    interface DoShareCallback
    {
        // @Throws lets Java callers see that doShare may throw a checked exception, while Kotlin
        // callers are not forced to catch it.
        @Throws(Exception::class)
        fun doShare(dialogMsg: String, shareType: Int, confitTitle: String, action: String): String?
    }

    // The class is open so that WebShareParam can extend it, and every field is nullable and
    // starts as null.
    open class Param
    {
        var title: String? = null
        var id: String? = null
        var type: Int? = null
        var dialogMsg: String? = null
        var confirmTitle: String? = null
    }

    class WebShareParam: Param()
    {
        var webShareTitle: String? = null
        var webShareText: String? = null
        var webShareLinkUrl: String? = null
        var webSharePicUrl: String? = null
    }

    // Immutable, with every field nullable.
    class WebShareReceiverResult(
            val callback: String?,
            val app: String?,
            val status: String?,
            val message: String?,
            val extra: String?)

    class LiveShareParam
    {
        var fromId: String? = null
        var title: String? = null
        var hostName: String? = null
    }

    // Unlike the Param classes, every field here is a required non-null val, and context holds an
    // Activity, so the config should not outlive that Activity.
    class FeedImageShareConfig(
            val context: Activity,// 上下文环境
            val imageType: String,// 类型
            val isChatImage: Boolean,//是否是单聊
            val thumbImageId: String,
            val isLongImage: Boolean,
            val originImgSize: Long,
            val hasOriginImage: Boolean,
            val largeUrl: String,
            val feedId: String)

    class PageShareParam
    {
        var title: String? = null
        var content: String? = null
        // type starts at -1 rather than null, unlike Param.type.
        var type: Int? = -1
        var checkBoxStr: String? = null
    }

    /**
     * 通用分享弹框
     */
    fun doShare(context: Context, param: Param, callback: DoShareCallback)

    /**
     * 分享音乐动态的发表框
     */
    fun getShareMusicActivityIntent(activity: Activity, dubsMusicId: Int): Intent?


    fun doShare(context: Context, config: ShareConfig)

    /**
     * h5分享页内分享
     */
    fun doShareFromWeb(context: Context, param: WebShareParam, shareMedia: Int? = null)

    /**
     * 页面分享
     */
    fun doPageShare(context: Context, param: PageShareParam, shareMedia: Int? = null)

    /**
     * 跳转到通用分享页
     */
    fun goCommonShareForFeedImageBrowser(config: FeedImageShareConfig)

    /**
     * 关闭通用分享页
     */
    fun finishCommonShareActivity()

    /**
     * 获取动态发表成功的事件名
     */
    fun getMyInfoFeedPublishEvent(): String?

    /**
     * 获取通用分享页
     */
    fun getCommonShareActivityClass(): Class<*>

    /**
     * 启动动态相关页面
     */
    fun startCommunityStatusActivity(context: Context, from_type: Int)

    /**
     * 创建广播接收者（WebShare专用）
     */
    fun createWebShareReceiver(callback: String, app: String, extra: String): Intent?

    /**
     * 从游戏内分享
     */
    fun doShareFromGame(context: Context)

    /**
     * 获取WebShare广播接收者action
     */
    fun getWebShareReceiverAction(): String?

    /**
     * 解析WebShare广播接收者的广播消息
     */
    fun parseWebShareReceiverResult(data: Intent): WebShareReceiverResult?

    /**
     * feed图片分享
     */
    fun doShareForFeed(feedId: String, imageType: String, thumbImageId: String, isChatImage: Boolean, activity: Activity)

    /**
     * 从好友动态分享
     */
    fun share2FriendPlaying(gameId: String, webShareTitle: String, webShareText: String, webSharePicUrl: String)

    /**
     * 直播间分享
     */
    fun doLiveShare(context: Context, param: LiveShareParam)

    /**
     *
     * SDK图文消息分享到动态
     */
    fun sdkShareImageToFeed(dialogMsg: String, shareType: Int, confirmTitle: String, imageMap: HashMap<String, File>, title: String, action: String, msg: String, extra: String, type: String, callback: String, source: String)

    /**
     *
     * SDK网页分享到动态
     */
    fun sdkShareWebpageToFeed(dialogMsg: String, shareType: Int, confirmTitle: String, title: String, url: String, img_url: String, picFile: File, action: String, msg: String, extra: String, type: String, callback: String, source: String)
}
