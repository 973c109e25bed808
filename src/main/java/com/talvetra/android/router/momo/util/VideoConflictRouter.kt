/*
 * Declares calls for settling which module may use audio or video. They check floating windows,
 * running state and live status, and they can stop music or other services.
 */
package com.talvetra.android.router.momo.util

import android.content.Context
import conflict.ConflictTarget

interface VideoConflictRouter{
    ///模块之间争抢音视频使用权，需要通过路由在这里处理
    fun videoCheckAndStart(context: Context, fromTo:String);

    ///停止音乐播放
    fun stopMusic()

    fun stopOtherService(needRemoveFloatView:Boolean = false)

    fun isQchatFloatWindow() : Boolean

    fun isNearbyAudioFloat() : Boolean

    fun isRunning() : Boolean

    fun conflictWith(target: ConflictTarget, isAll: Boolean = true) : Boolean

    fun checkLive()

    fun checkLiveIsRunning(isCheckLive: Boolean): Boolean
}
