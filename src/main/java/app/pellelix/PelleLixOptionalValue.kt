package app.pellelix

/** Pigeon enum of the shared codec (SdkMessageCodec); code is its value on the wire. The code names no value of it. */
enum class PelleLixOptionalValue(@JvmField val code: Int)
