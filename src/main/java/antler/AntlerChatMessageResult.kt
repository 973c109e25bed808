package antler

/** Pigeon data class of the shared codec (SdkMessageCodec): fields in wire order. */
data class AntlerChatMessageResult(
    @JvmField val success: Boolean,
    @JvmField val kind: AntlerChatMessageKind?,
    @JvmField val messageId: String?,
    @JvmField val content: String?,
    @JvmField val errorMessage: String?
)
