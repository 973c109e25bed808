package app.pellelix

/** Pigeon data class of the shared codec (SdkMessageCodec): fields in wire order. */
data class LocationMessageBody(
    @JvmField val url: String?,
    @JvmField val localPath: String?,
    @JvmField val fileName: String?,
    @JvmField val coordinateSystem: CoordinateSystemEnum,
    @JvmField val address: String?,
    @JvmField val detailedAddress: String?,
    @JvmField val longitude: Double,
    @JvmField val latitude: Double
)
