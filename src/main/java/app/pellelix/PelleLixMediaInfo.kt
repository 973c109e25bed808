package app.pellelix

/** Pigeon data class of the shared codec (SdkMessageCodec): fields in wire order. */
data class PelleLixMediaInfo(
    @JvmField val url: String?,
    @JvmField val localPath: String?,
    @JvmField val fileName: String?,
    @JvmField val duration: Long,
    @JvmField val uploaded: Boolean,
    @JvmField val coverUrl: String?,
    @JvmField val whRatio: Double
)
