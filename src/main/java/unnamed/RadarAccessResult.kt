package unnamed

/** Pigeon data class of the shared codec (SdkMessageCodec): fields in wire order. */
data class RadarAccessResult(
    @JvmField val granted: Boolean?
)
