package app.pellelix

/** Pigeon data class of the shared codec (SdkMessageCodec): fields in wire order. */
data class FileMessageBody(
    @JvmField val url: String?,
    @JvmField val localPath: String?,
    @JvmField val fileName: String?,
    @JvmField val hashAlgorithm: HashAlgorithmEnum,
    @JvmField val hash: String?,
    @JvmField val size: Long
)
