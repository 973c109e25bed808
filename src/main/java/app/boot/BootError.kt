package app.boot

/** An error reply from a Flutter API's Dart side (app_boot family): code, message and details as Dart sent them. */
class BootError(@JvmField val code: String, message: String?, @JvmField val details: Any?) : Throwable(message)
