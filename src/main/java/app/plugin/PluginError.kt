package app.plugin

/** An error reply from a Flutter API's Dart side (plugin family): code, message and details as Dart sent them. */
class PluginError(@JvmField val code: String, message: String?, @JvmField val details: Any?) : Throwable(message)
