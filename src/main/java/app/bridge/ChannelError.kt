package app.bridge

/** An error reply from a Flutter API's Dart side (HTTP-DNS family): code, message and details as Dart sent them. */
class ChannelError(@JvmField val code: String, message: String?, @JvmField val details: Any?) : Throwable(message)
