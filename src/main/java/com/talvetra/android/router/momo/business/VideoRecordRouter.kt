/*
 * Declares how to open recording and picking screens, read picked images back from a result
 * Intent, and read face and skin levels as Floats.
 */
package com.talvetra.android.router.momo.business

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.util.ArrayList

/**
 * VideoRecordRouter
 *
 * 作用: 打开视频录制、图片选择相关界面
 *
 */
interface VideoRecordRouter {

    /**
     * requestCode defaults to -1 when the caller passes none.
     */
    fun openVideoRecord(context: Context, param: VideoRecordParam, requestCode: Int = -1)

    /**
     * Takes a list of Parcelable items, null entries allowed, in place of a VideoRecordParam.
     */
    fun startVideoRecordPage(
            context: Context, videoInfoList: ArrayList<out Parcelable?>, requestCode: Int)

    /**
    * 视频片段统计
    * */
    fun videoFrameStatistics(key: String, selectedPos: String)

    /**
    * /过滤图片
     * */
    fun parseImageFileList(data: Intent): List<String>?

    fun parseImageFileListAsPhoto(data: Intent): List<PhotoInfo>?

    fun getFaceEyeScale(): Float

    fun getFaceThinScale(): Float

    fun getSkinLevel(): Float

    fun getSkinLightingLevel(): Float
}
