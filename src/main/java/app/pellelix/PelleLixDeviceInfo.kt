package app.pellelix

/** Pigeon data class of the shared codec (SdkMessageCodec): fields in wire order. */
data class PelleLixDeviceInfo(
    @JvmField val deviceId: String?,
    @JvmField val platform: String?,
    @JvmField val model: String?,
    @JvmField val version: String?
)
