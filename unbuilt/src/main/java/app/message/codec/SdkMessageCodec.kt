package app.message.codec

import antler.AntlerChatMessageKind
import antler.AntlerChatMessageResult
import antler.AntlerChatMessageResultWithMap
import app.boot.HealthKitDataResult
import app.boot.HttpDnsIpFamily
import app.boot.HttpDnsNetworkType
import app.boot.HttpDnsProtocol
import app.boot.MKHTTPResponse
import app.boot.MarkerBubbleData
import app.boot.MarkerBubbleResult
import app.boot.SportDataItem
import app.bridge.HttpDnsError
import httpdns.HttpDnsErrorCode
import app.bridge.HttpDnsRecordType
import app.bridge.HttpDnsRequestData
import app.bridge.HttpDnsResponseData
import httpdns.HttpDnsSaveMode
import app.navigation.GotoData
import app.navigation.GotoResult
import app.navigation.GotoSource
import app.notify.ChannelCloseReason
import app.notify.SDKCosmosPushServerType
import app.notify.ChannelOpenMode
import app.notify.SDKPushType
import app.notify.ChannelStateCode
import app.notify.SdkMoNotify
import app.notify.SdkMoMessage
import app.pellelix.AtTypeEnum
import app.pellelix.AudioMessageBody
import app.pellelix.ChatResult
import app.pellelix.ChatTypeEnum
import app.pellelix.Conversation
import app.pellelix.ConversationFindListResult
import app.pellelix.CoordinateSystemEnum
import app.pellelix.CustomMessageBody
import app.pellelix.DbModeEnum
import app.pellelix.FileMessageBody
import app.pellelix.HashAlgorithmEnum
import app.pellelix.ImageMessageBody
import app.pellelix.LocationMessageBody
import pellelix.MessageStatus
import app.pellelix.MessageType
import pellelix.OptionResult
import app.pellelix.PhotonError
import app.pellelix.PelleLixAckType
import app.pellelix.PelleLixCallType
import app.pellelix.PelleLixConversationAtType
import app.pellelix.PelleLixDeviceInfo
import app.pellelix.PelleLixMediaInfo
import app.pellelix.PelleLixMessage
import app.pellelix.PelleLixOptionalValue
import app.pellelix.PelleLixPushType
import app.pellelix.PelleLixRelationType
import app.pellelix.PelleLixSessionState
import app.pellelix.PelleLixSocketState
import app.pellelix.PelleLixSyncType
import app.pellelix.SyncHistoryResult
import unnamed.OpenRadarAccessResult
import unnamed.RadarAccessResult
import mk.webview.StatusResponse
import mk.webview.ViewConfig
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import io.flutter.plugin.common.StandardMessageCodec

/**
 * 多个插件通道共用的 MessageCodec，
 * variant 决定读写时处理哪一组自定义类型（枚举按 code 编码，数据类按字段列表编码）。
 */
class SdkMessageCodec(val variant: Int) : StandardMessageCodec() {

    /**
     * Each custom value goes out as one tag byte followed by a single nested value. That value is
     * either the enum's code or a list of fields. The list positions are the wire contract that f
     * reads back by index, so a new field must take the same index on both sides.
     * ByteArrayOutputStream.write keeps only the low 8 bits, so 129 is sent as the byte 0x81.
     */
    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        when (variant) {
            // These variants use only the base codec's types, so no tag from 129 upward is written
            // for them here.
            0, 2, 4, 7 -> super.writeValue(stream, value)
            // Tag numbers start again at 129 in every variant. Here 129 is GotoSource, but under
            // variant 3 it is HttpDnsRecordType and under 6 it is PelleLixConversationAtType.
            1 -> when (value) {
                is GotoSource -> { stream.write(129); k(stream, value.code) }
                is GotoData -> { stream.write(130); k(stream, listOf(value.source, value.url, value.params)) }
                is GotoResult -> { stream.write(131); k(stream, listOf(value.success, value.message, value.extra)) }
                else -> super.writeValue(stream, value)
            }
            3 -> when (value) {
                is HttpDnsRecordType -> { stream.write(129); k(stream, value.code) }
                is HttpDnsSaveMode -> { stream.write(130); k(stream, value.code) }
                is HttpDnsErrorCode -> { stream.write(131); k(stream, value.code) }
                is HttpDnsRequestData -> { stream.write(132); k(stream, listOf(value.url, value.method, value.headers, value.body, value.connectTimeout, value.readTimeout, value.host, value.recordType, value.ttl, value.saveMode, value.cacheKey, value.tag)) }
                is HttpDnsError -> { stream.write(133); k(stream, listOf(value.code, value.message, value.detail)) }
                is HttpDnsResponseData -> { stream.write(134); k(stream, listOf(value.statusCode, value.headers, value.body, value.error, value.recordType, value.host, value.ttl, value.saveMode)) }
                else -> super.writeValue(stream, value)
            }
            5 -> when (value) {
                is StatusResponse -> { stream.write(129); k(stream, listOf(value.status, value.message)) }
                is ViewConfig -> { stream.write(130); k(stream, listOf(value.url, value.showNavigationBar, value.title)) }
                else -> super.writeValue(stream, value)
            }
            6 -> when (value) {
                is PelleLixConversationAtType -> { stream.write(129); k(stream, value.code) }
                is PelleLixSessionState -> { stream.write(130); k(stream, value.code) }
                is ChatTypeEnum -> { stream.write(131); k(stream, value.code) }
                is MessageType -> { stream.write(132); k(stream, value.code) }
                is MessageStatus -> { stream.write(133); k(stream, value.code) }
                is AtTypeEnum -> { stream.write(134); k(stream, value.code) }
                is CoordinateSystemEnum -> { stream.write(135); k(stream, value.code) }
                is HashAlgorithmEnum -> { stream.write(136); k(stream, value.code) }
                is PelleLixCallType -> { stream.write(137); k(stream, value.code) }
                is PelleLixAckType -> { stream.write(138); k(stream, value.code) }
                is PelleLixRelationType -> { stream.write(139); k(stream, value.code) }
                is PelleLixOptionalValue -> { stream.write(140); k(stream, value.code) }
                is PelleLixPushType -> { stream.write(141); k(stream, value.code) }
                is PelleLixSocketState -> { stream.write(142); k(stream, value.code) }
                is PelleLixSyncType -> { stream.write(143); k(stream, value.code) }
                is DbModeEnum -> { stream.write(144); k(stream, value.code) }
                is ChatResult -> { stream.write(145); k(stream, listOf(value.success, value.message)) }
                is OptionResult -> { stream.write(146); k(stream, listOf(value.success, value.error)) }
                is PhotonError -> { stream.write(147); k(stream, listOf(value.code, value.message, value.subCode)) }
                is ConversationFindListResult -> { stream.write(148); k(stream, listOf(value.conversations, value.hasMore, value.anchor)) }
                is SyncHistoryResult -> { stream.write(149); k(stream, listOf(value.messages, value.anchor, value.hasMore, value.lastMessageId, value.lastTimestamp)) }
                is PelleLixMessage -> { stream.write(150); k(stream, listOf(value.id, value.chatWith, value.time, value.from, value.to, value.messageType, value.chatType, value.extra, value.notificationContent, value.status, value.text, value.receiptRequired, value.offlineSaved, value.roamingSaved, value.notified, value.countUnread, value.muted, value.atUsers, value.atType, value.receivers, value.fromSelf, value.deviceInfo, value.image, value.audio, value.media, value.custom, value.location, value.file)) }
                is PelleLixDeviceInfo -> { stream.write(151); k(stream, listOf(value.deviceId, value.platform, value.model, value.version)) }
                is ImageMessageBody -> { stream.write(152); k(stream, listOf(value.url, value.localPath, value.thumbUrl, value.localThumbPath, value.whRatio, value.uploaded)) }
                is AudioMessageBody -> { stream.write(153); k(stream, listOf(value.url, value.localPath, value.fileName, value.duration, value.played)) }
                is PelleLixMediaInfo -> { stream.write(154); k(stream, listOf(value.url, value.localPath, value.fileName, value.duration, value.uploaded, value.coverUrl, value.whRatio)) }
                is CustomMessageBody -> { stream.write(155); k(stream, listOf(value.url, value.localPath, value.fileName, value.primaryArg, value.secondaryArg, value.data)) }
                is LocationMessageBody -> { stream.write(156); k(stream, listOf(value.url, value.localPath, value.fileName, value.coordinateSystem, value.address, value.detailedAddress, value.longitude, value.latitude)) }
                is FileMessageBody -> { stream.write(157); k(stream, listOf(value.url, value.localPath, value.fileName, value.hashAlgorithm, value.hash, value.size)) }
                is Conversation -> { stream.write(158); k(stream, listOf(value.chatWith, value.chatType, value.unreadCount, value.lastTime, value.sticky, value.muted, value.draft, value.updateTime, value.extra, value.localUpdateTime, value.lastSequence, value.atType, value.lastMessage, value.lastMessageId, value.lastMessageType, value.lastMessageFrom, value.lastMessageTo, value.lastMessageStatus, value.lastMessageContent, value.lastMessageTime, value.orderTime, value.customArg)) }
                else -> super.writeValue(stream, value)
            }
            // Even a single field is wrapped in a one-element list, so the reader takes list[0].
            8 -> when (value) {
                is RadarAccessResult -> { stream.write(129); k(stream, listOf(value.granted)) }
                is OpenRadarAccessResult -> { stream.write(130); k(stream, listOf(value.granted)) }
                else -> super.writeValue(stream, value)
            }
            9 -> when (value) {
                is HttpDnsNetworkType -> { stream.write(129); k(stream, value.code) }
                is HttpDnsProtocol -> { stream.write(130); k(stream, value.code) }
                is HttpDnsIpFamily -> { stream.write(131); k(stream, value.code) }
                is MarkerBubbleData -> { stream.write(132); k(stream, listOf(value.id, value.title, value.style, value.latitude, value.longitude)) }
                is MarkerBubbleResult -> { stream.write(133); k(stream, listOf(value.id, value.image, value.width, value.height, value.format)) }
                is MKHTTPResponse -> { stream.write(134); k(stream, listOf(value.data, value.error)) }
                is HealthKitDataResult -> { stream.write(135); k(stream, listOf(value.dataType, value.date, value.stepCount, value.source, value.startTime, value.deviceName, value.endTime, value.distance, value.calories, value.activeCalories, value.heartRate, value.maxHeartRate, value.minHeartRate, value.restingHeartRate, value.weight, value.height, value.bodyFat, value.sleepDuration, value.deepSleep, value.lightSleep, value.remSleep, value.sleepStart, value.sleepEnd, value.bloodOxygen, value.workoutType, value.workoutDistance, value.workoutName, value.workoutSource, value.workoutDuration, value.workoutCalories, value.floorsClimbed, value.authorized, value.standHours, value.unit, value.extra, value.synced)) }
                is SportDataItem -> { stream.write(136); k(stream, listOf(value.key, value.value)) }
                else -> super.writeValue(stream, value)
            }
            10 -> when (value) {
                is AntlerChatMessageKind -> { stream.write(129); k(stream, value.code) }
                is AntlerChatMessageResult -> { stream.write(130); k(stream, listOf(value.success, value.kind, value.messageId, value.content, value.errorMessage)) }
                is AntlerChatMessageResultWithMap -> { stream.write(131); k(stream, listOf(value.success, value.kind, value.messageId, value.content, value.sessionId, value.errorMessage, value.extra)) }
                else -> super.writeValue(stream, value)
            }
            else -> when (value) {
                is SDKPushType -> { stream.write(129); k(stream, value.code) }
                is SDKCosmosPushServerType -> { stream.write(130); k(stream, value.code) }
                is ChannelOpenMode -> { stream.write(131); k(stream, value.code) }
                is ChannelCloseReason -> { stream.write(132); k(stream, value.code) }
                is ChannelStateCode -> { stream.write(133); k(stream, value.code) }
                is SdkMoNotify -> { stream.write(134); k(stream, listOf(value.id, value.toPkg, value.type, value.title, value.desc, value.action, value.actionType, value.icon, value.sound, value.soundType, value.backgroundShow, value.vibrate, value.light, value.time, value.showTime, value.showExpire, value.popNotify, value.autoCancel, value.channelId, value.logType, value.multi, value.data)) }
                is SdkMoMessage -> { stream.write(135); k(stream, listOf(value.id, value.toPkg, value.time, value.type, value.text)) }
                else -> super.writeValue(stream, value)
            }
        }
    }

    /**
     * Reads back what k wrote, and it must run with the same variant as the writer, because each
     * variant gives the tags its own meaning. The tag arrives as a signed Byte, so 129 has to be
     * compared as 129.toByte(), which is -127. Every custom tag from 129 to 158 lies above 127 and
     * is matched the same way.
     */
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        return when (variant) {
            1 -> when (type) {
                // An enum code with no matching entry decodes to null without throwing. A payload
                // that is not a Long fails the cast.
                129.toByte() -> (e(buffer) as Long?)?.let { c -> GotoSource.values().firstOrNull { it.code == c.toInt() } }
                // list[0] is already a GotoSource because k wrote it under its own tag 129, and e
                // passes nested tags back through f. A null there throws, because the cast does
                // not allow null.
                130.toByte() -> (e(buffer) as? List<*>)?.let { list -> GotoData(list[0] as GotoSource, list[1] as String, list[2] as String) }
                131.toByte() -> (e(buffer) as? List<*>)?.let { list ->
                    val success = list[0] as Boolean
                    // The writer puts success first, but the constructor takes it last. The list
                    // indices must follow the listOf order in k, not the constructor's parameter
                    // order.
                    GotoResult(list[1] as String?, list[2] as Map<String, String>?, success)
                }
                else -> super.readValueOfType(type, buffer)
            }
            3 -> when (type) {
                129.toByte() -> (e(buffer) as Long?)?.let { c -> HttpDnsRecordType.values().firstOrNull { it.code == c.toInt() } }
                130.toByte() -> (e(buffer) as Long?)?.let { c -> HttpDnsSaveMode.values().firstOrNull { it.code == c.toInt() } }
                131.toByte() -> (e(buffer) as Long?)?.let { c -> HttpDnsErrorCode.values().firstOrNull { it.code == c.toInt() } }
                // This list has 12 elements, indices 0 to 11. The url and method must be non-null,
                // or the cast throws. Every other field may be null. The recordType and saveMode
                // elements arrive already decoded through tags 129 and 130.
                132.toByte() -> (e(buffer) as? List<*>)?.let { list ->
                    HttpDnsRequestData(list[0] as String, list[1] as String, list[2] as Map<Any, Any>?, list[3] as ByteArray?, list[4] as Long?, list[5] as Long?, list[6] as String?, list[7] as HttpDnsRecordType?, list[8] as Long?, list[9] as HttpDnsSaveMode?, list[10] as String?, list[11] as String?)
                }
                133.toByte() -> (e(buffer) as? List<*>)?.let { list -> HttpDnsError(list[0] as HttpDnsErrorCode, list[1] as String, list[2] as String?) }
                // The statusCode must be present. The error element is a nested HttpDnsError
                // decoded through tag 133, and its code goes through tag 131 in turn.
                134.toByte() -> (e(buffer) as? List<*>)?.let { list ->
                    HttpDnsResponseData(list[0] as Long, list[1] as Map<Any, Any>?, list[2] as ByteArray?, list[3] as HttpDnsError?, list[4] as HttpDnsRecordType?, list[5] as String?, list[6] as Long?, list[7] as HttpDnsSaveMode?)
                }
                else -> super.readValueOfType(type, buffer)
            }
            5 -> when (type) {
                // If the payload is not a list, as? makes the branch return null instead of
                // throwing. A list shorter than expected still throws on indexing.
                129.toByte() -> (e(buffer) as? List<*>)?.let { list -> StatusResponse(list[0] as String, list[1] as String?) }
                // The same reordering happens here. On the wire the order is url,
                // showNavigationBar, title, but the constructor takes title second.
                130.toByte() -> (e(buffer) as? List<*>)?.let { list ->
                    val url = list[0] as String
                    val showNavigationBar = list[1] as Boolean
                    ViewConfig(url, list[2] as String, showNavigationBar)
                }
                else -> super.readValueOfType(type, buffer)
            }
            6 -> when (type) {
                129.toByte() -> (e(buffer) as Long?)?.let { c -> PelleLixConversationAtType.values().firstOrNull { it.code == c.toInt() } }
                130.toByte() -> (e(buffer) as Long?)?.let { c -> PelleLixSessionState.values().firstOrNull { it.code == c.toInt() } }
                131.toByte() -> (e(buffer) as Long?)?.let { c -> ChatTypeEnum.values().firstOrNull { it.code == c.toInt() } }
                132.toByte() -> (e(buffer) as Long?)?.let { c -> MessageType.values().firstOrNull { it.code == c.toInt() } }
                133.toByte() -> (e(buffer) as Long?)?.let { c -> MessageStatus.values().firstOrNull { it.code == c.toInt() } }
                134.toByte() -> (e(buffer) as Long?)?.let { c -> AtTypeEnum.values().firstOrNull { it.code == c.toInt() } }
                135.toByte() -> (e(buffer) as Long?)?.let { c -> CoordinateSystemEnum.values().firstOrNull { it.code == c.toInt() } }
                136.toByte() -> (e(buffer) as Long?)?.let { c -> HashAlgorithmEnum.values().firstOrNull { it.code == c.toInt() } }
                137.toByte() -> (e(buffer) as Long?)?.let { c -> PelleLixCallType.values().firstOrNull { it.code == c.toInt() } }
                138.toByte() -> (e(buffer) as Long?)?.let { c -> PelleLixAckType.values().firstOrNull { it.code == c.toInt() } }
                139.toByte() -> (e(buffer) as Long?)?.let { c -> PelleLixRelationType.values().firstOrNull { it.code == c.toInt() } }
                140.toByte() -> (e(buffer) as Long?)?.let { c -> PelleLixOptionalValue.values().firstOrNull { it.code == c.toInt() } }
                141.toByte() -> (e(buffer) as Long?)?.let { c -> PelleLixPushType.values().firstOrNull { it.code == c.toInt() } }
                142.toByte() -> (e(buffer) as Long?)?.let { c -> PelleLixSocketState.values().firstOrNull { it.code == c.toInt() } }
                143.toByte() -> (e(buffer) as Long?)?.let { c -> PelleLixSyncType.values().firstOrNull { it.code == c.toInt() } }
                144.toByte() -> (e(buffer) as Long?)?.let { c -> DbModeEnum.values().firstOrNull { it.code == c.toInt() } }
                // A nested PhotonError in OptionResult arrives already decoded through tag 147. A
                // missing error is allowed, but success must be present.
                145.toByte() -> (e(buffer) as? List<*>)?.let { list -> ChatResult(list[0] as Boolean, list[1] as String?) }
                146.toByte() -> (e(buffer) as? List<*>)?.let { list -> OptionResult(list[0] as Boolean, list[1] as PhotonError?) }
                // The wire order is code, message, subCode, but the constructor takes subCode
                // second and message last.
                147.toByte() -> (e(buffer) as? List<*>)?.let { list ->
                    val code = list[0] as Long
                    val message = list[1] as String?
                    PhotonError(code, list[2] as Long, message)
                }
                // The anchor is the last element on the wire but the first constructor argument.
                // The List<Conversation> cast checks only for a List. Its elements are
                // Conversation objects only because each was written under tag 158 and decoded by
                // that branch.
                148.toByte() -> (e(buffer) as? List<*>)?.let { list ->
                    val conversations = list[0] as List<Conversation>?
                    val hasMore = list[1] as Boolean
                    ConversationFindListResult(list[2] as String, conversations, hasMore)
                }
                149.toByte() -> (e(buffer) as? List<*>)?.let { list -> SyncHistoryResult(list[0] as List<PelleLixMessage>?, list[1] as String?, list[2] as Boolean?, list[3] as String?, list[4] as Long?) }
                // This list has 28 elements, indices 0 to 27. The messageType, chatType, status,
                // atType and fromSelf fields are non-null casts, so a null for any of them throws.
                // The message bodies at indices 22 to 27 are decoded through tags 152 to 157.
                150.toByte() -> (e(buffer) as? List<*>)?.let { list -> PelleLixMessage(list[0] as String?, list[1] as String?, list[2] as Long, list[3] as String?, list[4] as String?, list[5] as MessageType, list[6] as ChatTypeEnum, list[7] as Map<Any, Any>?, list[8] as String?, list[9] as MessageStatus, list[10] as String?, list[11] as Boolean?, list[12] as Boolean?, list[13] as Boolean?, list[14] as Boolean?, list[15] as Boolean?, list[16] as Boolean?, list[17] as List<String>?, list[18] as AtTypeEnum, list[19] as List<String>?, list[20] as Boolean, list[21] as PelleLixDeviceInfo?, list[22] as ImageMessageBody?, list[23] as AudioMessageBody?, list[24] as PelleLixMediaInfo?, list[25] as CustomMessageBody?, list[26] as LocationMessageBody?, list[27] as FileMessageBody?) }
                151.toByte() -> (e(buffer) as? List<*>)?.let { list -> PelleLixDeviceInfo(list[0] as String?, list[1] as String?, list[2] as String?, list[3] as String?) }
                // The whRatio value must arrive as a Double. Sending an integer such as 1 would
                // fail this cast.
                152.toByte() -> (e(buffer) as? List<*>)?.let { list -> ImageMessageBody(list[0] as String?, list[1] as String?, list[2] as String?, list[3] as String?, list[4] as Double, list[5] as Boolean) }
                153.toByte() -> (e(buffer) as? List<*>)?.let { list -> AudioMessageBody(list[0] as String?, list[1] as String?, list[2] as String?, list[3] as Long, list[4] as Boolean) }
                154.toByte() -> (e(buffer) as? List<*>)?.let { list -> PelleLixMediaInfo(list[0] as String?, list[1] as String?, list[2] as String?, list[3] as Long, list[4] as Boolean, list[5] as String?, list[6] as Double) }
                // The data field is a non-null ByteArray, so an empty array is accepted but a null
                // is not.
                155.toByte() -> (e(buffer) as? List<*>)?.let { list -> CustomMessageBody(list[0] as String?, list[1] as String?, list[2] as String?, list[3] as Long, list[4] as Long, list[5] as ByteArray) }
                156.toByte() -> (e(buffer) as? List<*>)?.let { list -> LocationMessageBody(list[0] as String?, list[1] as String?, list[2] as String?, list[3] as CoordinateSystemEnum, list[4] as String?, list[5] as String?, list[6] as Double, list[7] as Double) }
                157.toByte() -> (e(buffer) as? List<*>)?.let { list -> FileMessageBody(list[0] as String?, list[1] as String?, list[2] as String?, list[3] as HashAlgorithmEnum, list[4] as String?, list[5] as Long) }
                // This list has 22 elements, indices 0 to 21. The nested lastMessage at index 12
                // is decoded through tag 150. The chatType, atType, lastMessageType and
                // lastMessageStatus fields must already be decoded enums.
                158.toByte() -> (e(buffer) as? List<*>)?.let { list -> Conversation(list[0] as String?, list[1] as ChatTypeEnum, list[2] as Long, list[3] as Long, list[4] as Boolean, list[5] as Boolean, list[6] as String?, list[7] as Long, list[8] as Map<Any, Any>?, list[9] as Long, list[10] as Long, list[11] as PelleLixConversationAtType, list[12] as PelleLixMessage?, list[13] as String?, list[14] as MessageType, list[15] as String?, list[16] as String?, list[17] as MessageStatus, list[18] as String?, list[19] as Long, list[20] as Long, list[21] as Long) }
                else -> super.readValueOfType(type, buffer)
            }
            8 -> when (type) {
                // The granted flag is nullable, so a list holding just null still decodes.
                129.toByte() -> (e(buffer) as? List<*>)?.let { list -> RadarAccessResult(list[0] as Boolean?) }
                130.toByte() -> (e(buffer) as? List<*>)?.let { list -> OpenRadarAccessResult(list[0] as Boolean?) }
                else -> super.readValueOfType(type, buffer)
            }
            9 -> when (type) {
                129.toByte() -> (e(buffer) as Long?)?.let { c -> HttpDnsNetworkType.values().firstOrNull { it.code == c.toInt() } }
                130.toByte() -> (e(buffer) as Long?)?.let { c -> HttpDnsProtocol.values().firstOrNull { it.code == c.toInt() } }
                131.toByte() -> (e(buffer) as Long?)?.let { c -> HttpDnsIpFamily.values().firstOrNull { it.code == c.toInt() } }
                // Every field here is non-null. The style map must be present even when it is
                // empty.
                132.toByte() -> (e(buffer) as? List<*>)?.let { list -> MarkerBubbleData(list[0] as String, list[1] as String, list[2] as Map<String, Any>, list[3] as Double, list[4] as Double) }
                // The rendered image travels as raw bytes. The width and height must be Doubles.
                133.toByte() -> (e(buffer) as? List<*>)?.let { list -> MarkerBubbleResult(list[0] as String, list[1] as ByteArray, list[2] as Double, list[3] as Double, list[4] as String) }
                134.toByte() -> (e(buffer) as? List<*>)?.let { list -> MKHTTPResponse(list[0] as String?, list[1] as String?) }
                // This list has 36 elements, indices 0 to 35, with synced last. Only dataType and
                // date must be present. Every other measurement may be null.
                135.toByte() -> (e(buffer) as? List<*>)?.let { list -> HealthKitDataResult(list[0] as String, list[1] as String, list[2] as Long?, list[3] as String?, list[4] as Long?, list[5] as String?, list[6] as Long?, list[7] as Double?, list[8] as Double?, list[9] as Double?, list[10] as Double?, list[11] as Double?, list[12] as Double?, list[13] as Long?, list[14] as Double?, list[15] as Double?, list[16] as Double?, list[17] as Long?, list[18] as Double?, list[19] as Double?, list[20] as Double?, list[21] as Long?, list[22] as Long?, list[23] as Double?, list[24] as String?, list[25] as Double?, list[26] as String?, list[27] as String?, list[28] as Long?, list[29] as Double?, list[30] as Long?, list[31] as Boolean?, list[32] as Long?, list[33] as String?, list[34] as String?, list[35] as Boolean?) }
                136.toByte() -> (e(buffer) as? List<*>)?.let { list -> SportDataItem(list[0] as String, list[1] as String) }
                else -> super.readValueOfType(type, buffer)
            }
            10 -> when (type) {
                129.toByte() -> (e(buffer) as Long?)?.let { c -> AntlerChatMessageKind.values().firstOrNull { it.code == c.toInt() } }
                // The kind is a nested enum decoded through tag 129 and may be absent. Only
                // success must be present.
                130.toByte() -> (e(buffer) as? List<*>)?.let { list -> AntlerChatMessageResult(list[0] as Boolean, list[1] as AntlerChatMessageKind?, list[2] as String?, list[3] as String?, list[4] as String?) }
                // The extra map at index 6 is cast without checking its key or value types. Only
                // the Map itself is verified at runtime.
                131.toByte() -> (e(buffer) as? List<*>)?.let { list -> AntlerChatMessageResultWithMap(list[0] as Boolean, list[1] as AntlerChatMessageKind?, list[2] as String?, list[3] as String?, list[4] as String?, list[5] as String?, list[6] as Map<String, Any?>?) }
                else -> super.readValueOfType(type, buffer)
            }
            // Tags 129 to 135 are decoded as channel and notify types only under variant 11. Any
            // other variant not matched above passes them to the base codec.
            11 -> when (type) {
                129.toByte() -> (e(buffer) as Long?)?.let { c -> SDKPushType.values().firstOrNull { it.code == c.toInt() } }
                130.toByte() -> (e(buffer) as Long?)?.let { c -> SDKCosmosPushServerType.values().firstOrNull { it.code == c.toInt() } }
                131.toByte() -> (e(buffer) as Long?)?.let { c -> ChannelOpenMode.values().firstOrNull { it.code == c.toInt() } }
                132.toByte() -> (e(buffer) as Long?)?.let { c -> ChannelCloseReason.values().firstOrNull { it.code == c.toInt() } }
                133.toByte() -> (e(buffer) as Long?)?.let { c -> ChannelStateCode.values().firstOrNull { it.code == c.toInt() } }
                // This list has 22 elements, indices 0 to 21, with extras last. Every field is
                // nullable, so null entries decode, but a shorter list throws.
                134.toByte() -> (e(buffer) as? List<*>)?.let { list ->
                    SdkMoNotify(list[0] as String?, list[1] as String?, list[2] as String?, list[3] as String?, list[4] as String?, list[5] as String?, list[6] as Long?, list[7] as String?, list[8] as Long?, list[9] as String?, list[10] as Long?, list[11] as Long?, list[12] as Long?, list[13] as Long?, list[14] as Long?, list[15] as Long?, list[16] as Boolean?, list[17] as Boolean?, list[18] as String?, list[19] as Long?, list[20] as Long?, list[21] as Map<String, Any>?)
                }
                135.toByte() -> (e(buffer) as? List<*>)?.let { list ->
                    SdkMoMessage(list[0] as String?, list[1] as String?, list[2] as Long?, list[3] as Long?, list[4] as String?)
                }
                else -> super.readValueOfType(type, buffer)
            }
            else -> super.readValueOfType(type, buffer)
        }
    }

    private fun k(stream: ByteArrayOutputStream, value: Any?) = writeValue(stream, value)

    private fun e(buffer: ByteBuffer): Any? = readValue(buffer)
}
