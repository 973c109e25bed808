package app.pellelix

/** Pigeon enum of the shared codec (SdkMessageCodec); code is its value on the wire. The code names no value of it: these are written for the IM stand-in, whose conversations need one. The values follow the message bodies PelleLixMessage carries. */
enum class MessageType(@JvmField val code: Int) {
    UNKNOWN(0), TEXT(1), IMAGE(2), AUDIO(3), VIDEO(4), FILE(5), LOCATION(6), CUSTOM(7)
}
