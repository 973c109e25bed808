package app.media

import android.graphics.Bitmap

/** How to compress a picture (or a video frame, at [frame] ms): size, format and quality. */
data class CompressParams(
    val width: Int,
    val height: Int,
    val format: Bitmap.CompressFormat,
    val quality: Int,
    val frame: Long,
)
