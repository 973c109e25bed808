/*
 * Declares a router for opening an image browser. Every parameter of openWebImageBrowser except
 * the context has a default, so a bare call opens with no ids, position 0, Type.URL and
 * Model.IMAGEID.
 */
package com.talvetra.android.router.momo.business.feed

import android.content.Context

interface IImageBrowserRouter {
    /**
     * Use value rather than name when a string is needed, because LOCAL maps to local_path.
     */
    enum class Type(val value: String) {
        AVATAR("avatar"),
        FEED("feed"),
        NEW_FEED("new_feed"),
        EVENT("event"),
        CHAT("chat"),
        GCHAT("gchat"),
        DCHAT("dchat"),
        CCHAT("cchat"),
        RCHAT("rchat"),
        WEIBO("weibo"),
        URL("url"),
        VCHAT("vchat"),
        LOCAL("local_path")
    }

    enum class Model {
        URLIMAGE,
        IMAGEID,
        LOCAL
    }

    /**
     * 聊天-会话消息-图片-点击图片
     */
    fun openWebImageBrowser(context: Context, type: Array<String> = emptyArray(), id: Array<String>? = null, isEncode: Boolean = true, location: Int = 0, browserType: Type = Type.URL, browserModel: Model = Model.IMAGEID, extra: String? = null)


}
