/*
 * Holds mutable data for one picked or recorded image; @JvmField exposes each property to Java as
 * a plain field.
 */
package com.talvetra.android.router.momo.business

class PhotoInfo(
        /** path 录制后保存path, 拾取后 原图path  */
        @JvmField var path: String? = null,

        @JvmField var width: Int = 0,

        @JvmField var height: Int = 0,

        @JvmField var rotate: Int = 0,

        /** 是否是原图选项  */
        @JvmField var isOriginal: Boolean = false,

        /** 是否是超长图  */
        @JvmField var isLong: Boolean = false,

        /** 超长图片 压缩后路径  */
        @JvmField var longThumbPath: String? = null,

        @JvmField var tempPath: String? = null) {

    /**
     * Passes width as 0 and leaves every other field at its default.
     */
    constructor(path: String?) : this(path, 0)
}
