package app.pellelix

/** Pigeon enum of the shared codec (SdkMessageCodec); code is its value on the wire. The code names no value of it: these are written for the IM stand-in, whose conversations need one. The values are the IM session types (2 = group, as the history sync reads it). */
enum class ChatTypeEnum(@JvmField val code: Int) {
    SINGLE(1), GROUP(2), ROOM(3)
}
