package mk.webview

/** An error answered to the Dart side as [code, message, details] (pigeon's FlutterError shape). */
class BridgeError(val code: String, override val message: String?, val details: Any?) : Throwable(message)
