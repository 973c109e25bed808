package antler

/** Pigeon data class of the shared codec (SdkMessageCodec): fields in wire order. */
data class AntlerChatMessageResultWithMap(
    @JvmField val success: Boolean,
    @JvmField val kind: AntlerChatMessageKind?,
    @JvmField val messageId: String?,
    @JvmField val content: String?,
    @JvmField val sessionId: String?,
    @JvmField val errorMessage: String?,
    @JvmField val extra: Map<String, Any?>?
)
