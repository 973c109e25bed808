/*
 * Declares the chat router contract, made of overloads that open a chat page for a remote id,
 * entry points for the greeting flow and the card-stack page, and a pair of methods around the
 * raise-fire emote flag. ChatEditNotice and IChatDataProvider carry a prefilled notice and the
 * chat context to whatever hosts the chat, and ShowMode exists both as an enum and as Int
 * constants.
 */
package com.talvetra.android.router.momo.business.message

import android.app.Activity
import android.content.Context
import com.talvetra.android.router.momo.bean.IUser
import java.io.Serializable

interface ChatRouter {

    /**
     * 开启标准聊天页
     */
    fun startChatActivity(context: Context, remoteId: String)

    /**
     * 开启聊天页
     */
    fun startChatActivity(context: Context, remoteId: String, feedId: String, mode: Int, isNovice: Boolean)

    /**
     * 在打招呼流程开启会话
     */
    fun gotoChatSpecial(context: Context, remoteId: String)

    /**
     * Overrides inherit these defaults and cannot restate them, so text stays optional for every
     * caller.
     */
    fun gotoChatSpecial(context: Context, remoteId: String, caller: String, mode: ShowMode, isNovice: Boolean, text: String? = null)


    fun updateJumpRaiseFireEmote(jump: Boolean)

    fun needJumpRaiseFireEmote(): Boolean

    /*
     * 进入交友模式
     * */
    fun gotoHiCardStackActivity(context: Activity, remoteId: String)

    /**
     * The class is Serializable, so every field type must stay serializable for the notice to pass
     * through an Intent or Bundle.
     */
    class ChatEditNotice : Serializable {
        var desc: String? = null
        var imageUrl: String? = null
        var isValid = true
        var fromType: Int = 0

        var commemtId: String? = null

        var isVideo = false

        var isSend = false

        var originId: String? = null

        var title: String? = null
        var forwardInfo: String? = null

        companion object {
            const val NOTICE_TYPE_COMMON = 0
        }
    }

    interface IChatDataProvider {

        fun isShowGreet(): Boolean

        fun provideChatFeedId(): String?

        fun provideChatUser(): IUser?

        fun provideChatRemoteId(): String?

        fun provideChatEditNotice(): ChatEditNotice?

    }

    enum class ShowMode {
        SHOW_MODE_FULL,//完整发送框
        SHOW_MODE_HALF,// 结构化
        SHOW_MODE_GREET_HALF,//提示语单聊页，内容在未发送状态
        ;
    }

    /**
     * The Int values equal the ShowMode ordinals (FULL 0, HALF 1, GREET_HALF 2), so reordering the
     * enum breaks that match.
     */
    companion object {
        const val SHOW_MODE_FULL = 0
        const val SHOW_MODE_HALF = 1
        const val SHOW_MODE_GREET_HALF = 2
    }
}
