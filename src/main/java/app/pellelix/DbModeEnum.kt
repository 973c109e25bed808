package app.pellelix

/** Pigeon enum of the shared codec (SdkMessageCodec); code is its value on the wire. The code names no value of it: these are written for the IM stand-in, whose conversations need one. Where the IM SDK keeps its conversations and messages. */
enum class DbModeEnum(@JvmField val code: Int) {
    MEMORY(0), SQLITE(1)
}
