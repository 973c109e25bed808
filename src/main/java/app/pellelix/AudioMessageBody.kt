package app.pellelix

/** Pigeon data class of the shared codec (SdkMessageCodec): fields in wire order. */
data class AudioMessageBody(
    @JvmField val url: String?,
    @JvmField val localPath: String?,
    @JvmField val fileName: String?,
    @JvmField val duration: Long,
    @JvmField val played: Boolean
)
