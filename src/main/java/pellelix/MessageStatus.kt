package pellelix

/** Pigeon enum of the shared codec (SdkMessageCodec); code is its value on the wire. The code names no value of it: these are written for the IM stand-in, whose conversations need one. */
enum class MessageStatus(@JvmField val code: Int) {
    DEFAULT(0), SENDING(1), SENT(2), FAILED(3), RECALLED(4)
}
