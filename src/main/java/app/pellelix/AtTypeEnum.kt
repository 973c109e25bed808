package app.pellelix

/** Pigeon enum of the shared codec (SdkMessageCodec); code is its value on the wire. The code names no value of it: these are written for the IM stand-in, whose messages need one (as PelleLixConversationAtType). */
enum class AtTypeEnum(@JvmField val code: Int) {
    NONE(0), AT_ME(1), AT_ALL(2)
}
