package app.pellelix

/** Pigeon data class of the shared codec (SdkMessageCodec): fields in wire order. */
data class ImageMessageBody(
    @JvmField val url: String?,
    @JvmField val localPath: String?,
    @JvmField val thumbUrl: String?,
    @JvmField val localThumbPath: String?,
    @JvmField val whRatio: Double,
    @JvmField val uploaded: Boolean
)
