package app.pellelix

/** Pigeon data class of the shared codec (SdkMessageCodec): fields in wire order. */
data class PelleLixMessage(
    @JvmField val id: String?,
    @JvmField val chatWith: String?,
    @JvmField val time: Long,
    @JvmField val from: String?,
    @JvmField val to: String?,
    @JvmField val messageType: MessageType,
    @JvmField val chatType: ChatTypeEnum,
    @JvmField val extra: Map<Any, Any>?,
    @JvmField val notificationContent: String?,
    @JvmField val status: pellelix.MessageStatus,
    @JvmField val text: String?,
    @JvmField val receiptRequired: Boolean?,
    @JvmField val offlineSaved: Boolean?,
    @JvmField val roamingSaved: Boolean?,
    @JvmField val notified: Boolean?,
    @JvmField val countUnread: Boolean?,
    @JvmField val muted: Boolean?,
    @JvmField val atUsers: List<String>?,
    @JvmField val atType: AtTypeEnum,
    @JvmField val receivers: List<String>?,
    @JvmField val fromSelf: Boolean,
    @JvmField val deviceInfo: PelleLixDeviceInfo?,
    @JvmField val image: ImageMessageBody?,
    @JvmField val audio: AudioMessageBody?,
    @JvmField val media: PelleLixMediaInfo?,
    @JvmField val custom: CustomMessageBody?,
    @JvmField val location: LocationMessageBody?,
    @JvmField val file: FileMessageBody?
)
