package pellelix

/** Pigeon enum of the shared codec (SdkMessageCodec); code is its value on the wire. The code names no value of it. */
enum class MessageStatus(@JvmField val code: Int)
