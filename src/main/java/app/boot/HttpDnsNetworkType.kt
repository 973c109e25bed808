package app.boot

/** Pigeon enum of the shared codec (SdkMessageCodec); code is its value on the wire. The code names no value of it. */
enum class HttpDnsNetworkType(@JvmField val code: Int)
