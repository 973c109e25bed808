package pellelix

/** Pigeon data class of the shared codec (SdkMessageCodec): fields in wire order. */
data class OptionResult(
    @JvmField val success: Boolean,
    @JvmField val error: app.pellelix.PhotonError?
)
