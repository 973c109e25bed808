package app.pellelix

/** Pigeon data class of the shared codec (SdkMessageCodec): fields in wire order. */
data class SyncHistoryResult(
    @JvmField val messages: List<PelleLixMessage>?,
    @JvmField val anchor: String?,
    @JvmField val hasMore: Boolean?,
    @JvmField val lastMessageId: String?,
    @JvmField val lastTimestamp: Long?
)
