/*
 * Gathers static helpers for a bridge layer. They turn values and throwables into
 * BridgeError-style code, message and details, close streams quietly, create directories, parse
 * compression parameters, log, and check network state through ConnectivityManager. The abstract
 * onReceive is the one member a subclass must supply; it takes a method id, a response code and
 * the raw body. Every helper sits in the companion with JvmStatic, so Java callers reach them as
 * static methods. The only shared state is the debug flag, which gates logDnsError.
 */
package app.net

import app.executor.StringDecoder
import app.device.DeviceGlobals
import java.io.Closeable as Closeable2
import app.media.CompressParams
import app.platform.AppGlobals
import app.platform.Defaults
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import com.quickjs.JSValue
import mk.webview.BridgeError
import java.io.File
import java.io.IOException

abstract class NetUtils {

    /**
     * The declared IOException obliges Java implementers and callers to handle it; the whole body
     * arrives as one byte array.
     */
    @Throws(IOException::class)
    abstract fun onReceive(method: Int, responseCode: Int, body: ByteArray)

    companion object {
        @JvmField
        var debug = false

        // Returns true only when there is at least one argument and each one is an undefined
        // JSValue; any other type or a defined JSValue gives false, and an empty argument list
        // fails the final isNotEmpty check.
        @JvmStatic fun allUndefined(vararg values: Any?): Boolean {
            for (value in values) {
                if (value !is JSValue || !value.isUndefined) {
                    return false
                }
            }
            return values.isNotEmpty()
        }
        // Builds a BridgeError with code channel-error and empty details; channel abc gives the
        // message Unable to establish connection on channel: 'abc'.
        @JvmStatic fun channelError(channel: String): BridgeError =
            BridgeError(
                "channel-error",
                StringBuilder().apply {
                    append("Unable to establish connection on channel: '")
                    append(channel)
                    append("'.")
                }.toString(),
                ""
            )
        // Always yields three elements, code, message and details. A BridgeError passes its own
        // fields through; any other throwable gives its simple class name, its toString, and a
        // text joining its cause with its full stack trace.
        @JvmStatic fun toErrorDetails(error: Throwable): List<*> =
            when (error) {
                is BridgeError -> listOf(error.code, error.message, error.details)
                else -> listOf(
                    error.javaClass.simpleName,
                    error.toString(),
                    StringBuilder().apply {
                        append("Cause: ")
                        append(error.cause)
                        append(", Stacktrace: ")
                        append(Log.getStackTraceString(error))
                    }.toString()
                )
            }
        // Creates every missing directory above path and leaves the file itself untouched; path
        // must have a parent component, since parentFile is dereferenced directly.
        @JvmStatic fun ensureParentDir(path: String) {
            val file = File(path)
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
        }
        // Null is a no-op, and an IOException from close is swallowed; other exception types still
        // propagate.
        @JvmStatic fun closeQuietly(closeable: Closeable2?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ignored: IOException) {
                    // ignore exceptions
                }
            }
        }
        // Both log helpers use an empty tag and prepend an empty string, so a null message prints
        // as the text null.
        @JvmStatic fun logDebug(message: String?) {
            Log.d("", "" + message)
        }
        @JvmStatic fun logError(message: String?) {
            Log.e("", "" + message)
        }
        // Each key must hold an Int, or the cast throws. Format 0 selects JPEG and any other value
        // PNG, and frame is widened to Long; format 1 with frame 5 gives PNG and 5L.
        @JvmStatic fun parseCompressParams(params: Map<String, Any?>): CompressParams {
            val width = params["width"] as Int
            val height = params["height"] as Int
            val compressFormat =
                if (params["format"] as Int != 0) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            val quality = params["quality"] as Int
            val frame = (params["frame"] as Int).toLong()
            return CompressParams(width, height, compressFormat, quality, frame)
        }
        // Returns 0 when there is no service or no available active network, and 1 for connected
        // or connecting Wi-Fi. Connected or connecting mobile gives a code mapped from the
        // subtype, other cases give 0, and a caught exception gives -1.
        @JvmStatic fun getNetworkType(context: Context): Int {
            val connectivityManager = context.getSystemService(
                StringDecoder.decode(byteArrayOf())
            ) as ConnectivityManager?
                ?: return 0

            try {
                val networkInfo = connectivityManager.activeNetworkInfo
                if(networkInfo == null || !networkInfo.isAvailable) {
                    return 0
                }
                // Wi-Fi is checked before mobile, so a device with both up reports 1.
                val wifiNetworkInfo =
                    connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                if (wifiNetworkInfo != null) {
                    val state = wifiNetworkInfo.state
                    if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                        return 1
                    }
                }
                val mobileNetworkInfo =
                    connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                if (mobileNetworkInfo != null) {
                    val state = mobileNetworkInfo.state
                    val subtypeName = mobileNetworkInfo.subtypeName
                    if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                        // The subtype comes from the active network, while state and subtypeName
                        // come from the mobile entry; subtype 1 gives 2, 3 gives 3, 13 gives 4 and
                        // 20 gives 6.
                        return when (networkInfo.subtype) {
                            1, 2, 4, 7, 11 -> 2
                            3, 5, 6, 8, 9, 10, 12, 14, 15 -> 3
                            13 -> 4
                            20 -> 6
                            else -> if (subtypeName!!.equals(
                                    StringDecoder.decode(byteArrayOf()), true /* ignoreCase */
                                )
                            ) {
                                // Other subtypes compare subtypeName, asserted non-null, against
                                // three decoded strings ignoring case; any match gives 3, and no
                                // match falls through to 5.
                                3
                            } else if (subtypeName.equals(
                                    StringDecoder.decode(byteArrayOf()), true /* ignoreCase */
                                )
                            ) {
                                3
                            } else if (subtypeName.equals(
                                    StringDecoder.decode(byteArrayOf()), true /* ignoreCase */
                                )
                            ) {
                                3
                            } else {
                                5
                            }
                        }
                    }
                }
                return 0
            } catch (e: java.lang.Exception) {
            }
            // Reached only through the catch, since every path inside the try returns.
            return -1 // 未知网络类型
        }
        @JvmStatic fun getSharedPrefString(prefsName: String, key: String): String? =
            try {
                // Reads from the named preferences opened in mode 0; a missing key, or any
                // exception, yields null.
                AppGlobals.appContext.getSharedPreferences(prefsName, 0).getString(key, null)
            } catch (e: Exception) {
                Defaults.DEFAULT_VALUE
                null
            }
        /**
         * 检查网络是否连接
         *
         */

        @JvmStatic fun isNetworkConnected(): Boolean {
            // Without a context or a ConnectivityManager the answer is false.
            val context = DeviceGlobals.context ?: return false
            val connectivityManager = context.getSystemService(
                StringDecoder.decode(byteArrayOf())
            ) as ConnectivityManager?
                ?: return false
            try {
                // Returns true on the first network in CONNECTED state. CONNECTING does not count
                // here, unlike in getNetworkType, and a network whose info lookup throws is
                // skipped.
                val allNetworks = connectivityManager.allNetworks ?: return false
                var networkInfo: NetworkInfo?
                for (network in allNetworks) {
                    networkInfo = try {
                        connectivityManager.getNetworkInfo(network)
                    } catch (ignored: Exception) {
                        null
                    }
                    if (networkInfo != null && NetworkInfo.State.CONNECTED == networkInfo.state) {
                        return true
                    }
                }
            } catch (e: NoSuchMethodError) {
                // When allNetworks is missing at runtime, the older allNetworkInfo array is
                // scanned the same way, and failing to get it means false.
                val networkInfos = try {
                    connectivityManager.allNetworkInfo ?: return false
                } catch (ignored: Exception) {
                    return false
                }
                for (info in networkInfos) {
                    if (info.state == NetworkInfo.State.CONNECTED) {
                        return true
                    }
                }
            }
            return false
        }
        @JvmStatic fun logDnsError(exception: Exception) {
            // Logs only while the companion debug flag is set, under a fixed tag with an empty
            // message and the exception's stack trace.
            if (debug) {
                Log.e("CosmosSdkDns", "", exception)
            }
        }
    }
}
