package app.pellelix

/** Pigeon data class of the shared codec (SdkMessageCodec): fields in wire order. */
data class CustomMessageBody(
    @JvmField val url: String?,
    @JvmField val localPath: String?,
    @JvmField val fileName: String?,
    @JvmField val primaryArg: Long,
    @JvmField val secondaryArg: Long,
    @JvmField val data: ByteArray
)
