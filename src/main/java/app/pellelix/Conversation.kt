package app.pellelix

/** Pigeon data class of the shared codec (SdkMessageCodec): fields in wire order. */
data class Conversation(
    @JvmField val chatWith: String?,
    @JvmField val chatType: ChatTypeEnum,
    @JvmField val unreadCount: Long,
    @JvmField val lastTime: Long,
    @JvmField val sticky: Boolean,
    @JvmField val muted: Boolean,
    @JvmField val draft: String?,
    @JvmField val updateTime: Long,
    @JvmField val extra: Map<Any, Any>?,
    @JvmField val localUpdateTime: Long,
    @JvmField val lastSequence: Long,
    @JvmField val atType: PelleLixConversationAtType,
    @JvmField val lastMessage: PelleLixMessage?,
    @JvmField val lastMessageId: String?,
    @JvmField val lastMessageType: MessageType,
    @JvmField val lastMessageFrom: String?,
    @JvmField val lastMessageTo: String?,
    @JvmField val lastMessageStatus: pellelix.MessageStatus,
    @JvmField val lastMessageContent: String?,
    @JvmField val lastMessageTime: Long,
    @JvmField val orderTime: Long,
    @JvmField val customArg: Long
)
