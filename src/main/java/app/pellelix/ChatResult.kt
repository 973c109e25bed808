package app.pellelix

/** Pigeon data class of the shared codec (SdkMessageCodec): fields in wire order. */
data class ChatResult(
    @JvmField val success: Boolean,
    @JvmField val message: String?
)
