/*
 * Builds and caches two user-agent strings, one for HTTP requests and one for WebView use, and
 * fills a map of common request parameters. buildUserAgent and getWebViewUserAgent lock on the
 * object and call buildSystemUa only while the cache is missing. That one call returns the HTTP
 * string and stores the WebView string in webViewUserAgent as a side effect. clientVersion is
 * computed once when the object loads and feeds both strings and the map.
 */
package app.info

import app.ui.SystemBarUtils

import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.os.Build
import android.text.TextUtils
import app.download.AppContext2
import app.text.FileUtils
import app.web2.WebViewUtils
import com.galravan.mdlog.MDLog
import java.net.URLEncoder
import java.util.HashMap
import java.util.Locale

// user agent 相关辅助方法
object UserAgentHelper {
    @JvmField
    val checkUpdateUrl = "https://api.vendor.example/v4/" + "config/ext/checkUpdate"

    @JvmField
    val webConfigUrl = "https://api.vendor.example/v4/" + "config/ext/getWebConfig"

    @JvmField
    @Volatile
    var userAgent: String? = null

    @JvmField
    @Volatile
    var webViewUserAgent: String? = null

    /**
     * Version code as text. API 28 and above read longVersionCode and older ones the int
     * versionCode; a null package info or any thrown error yields "0".
     */
    @JvmField
    var clientVersion: String? = run {
        val context: Context = WebViewUtils.application
        val versionCode: Long = try {
            val packageInfo: PackageInfo? = context.packageManager.getPackageInfo(context.packageName, 0)
            if (packageInfo != null) {
                if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
            } else {
                0L
            }
        } catch (e: Throwable) {
            MDLog.printErrStackTrace("getName", e)
            0L
        }
        versionCode.toString()
    }

    // 通用参数
    @JvmStatic
    fun fillCommonParams(map: HashMap<String, String>) {
        // Any existing values under these keys are overwritten, lat and lng are always sent empty,
        // and a null appId or clientVersion becomes an empty string.
        map["lat"] = ""
        map["lng"] = ""
        map["extChannel"] = AppContext2.appId ?: ""
        map["clientVersion"] = clientVersion ?: ""
        map["uid"] = AppContext2.getAccountId()
    }

    /**
     * 构造Http请求UserAgent
     *
     * @param appid appid
     * @return return ua string
     */
    @Synchronized
    @JvmStatic
    fun buildUserAgent(appid: String?): String {
        // Builds only when the cache is null or blank, so later calls return the first result even
        // if a different appid is passed.
        if (userAgent.isNullOrBlank()) {
            userAgent = buildSystemUa(WebViewUtils.application, appid)
        }
        return userAgent as String
    }

    /**
     * 获取WebViewUA
     *
     * @return return webViewUA
     */
    @Synchronized
    fun getWebViewUserAgent(): String {
        val appid: String? = AppContext2.appId
        // webViewUserAgent is set only inside buildSystemUa, so it is produced through
        // buildUserAgent; with no appId nothing is built and the template renders the null value
        // as the text null.
        if (webViewUserAgent == null && appid != null) {
            buildUserAgent(appid)
        }
        val ua: String? = webViewUserAgent
        AppContext2.listener?.onResume()
        return "$ua"
    }

    private fun buildSystemUa(context: Context, appid: String?): String {
        val appVersion: String = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Throwable) {
            MDLog.printErrStackTrace("getName", e)
            ""
        }

        //获取系统版本号
        try {
            if (TextUtils.isEmpty(FileUtils.osVersion)) {
                FileUtils.osVersion = Build.VERSION.RELEASE
                val storage: HashMap<String, String> = HashMap()
                storage["version"] = FileUtils.osVersion
            }
        } catch (e: Throwable) {
            MDLog.printErrStackTrace("getName", e)
        }
        val compileSdkVersion: String = FileUtils.osVersion
        val osName: String = AppContext2.deviceName()
        var customManufactureName: String? = null
        if (TextUtils.isEmpty(customManufactureName)) {
            customManufactureName = Build.MANUFACTURER
            if (TextUtils.isEmpty(customManufactureName)) {
                customManufactureName = "unknow manufacturer"
            }
            // Names that need encoding are URL-encoded as UTF-8, and the fixed text vendor is used
            // if encoding throws.
            if (AppContext2.needsUrlEncode(customManufactureName)) {
                customManufactureName = try {
                    URLEncoder.encode(
                        customManufactureName, "UTF-8"
                    )
                } catch (e: Exception) {
                    "vendor"
                }
            }
        }
        val deviceLanguage: String = Locale.getDefault().language
        // 是否存在 Google 地图库
        val googlePlay: Int = try {
            // The Gapps flag is 1 only when this class loads; any failure gives 0.
            Class.forName("com.google.android.maps.MapActivity")
            1
        } catch (e: Throwable) {
            0
        }
        val installerType = 1
        // For example appid a, version 2.1, clientVersion 210, device D, release 14, Gapps 1,
        // language en and manufacturer M give a/2.1 Android/210 (D; Android 14; Gapps 1; en; 1;
        // M).
        val ua: String = (appid + "/" + appVersion + " Android/" + clientVersion + " ("
                + osName + "; Android " + compileSdkVersion + "; Gapps " + googlePlay + "; "
                + deviceLanguage + "; " + installerType + "; "
                + customManufactureName + ")")

        // 网络类型：1 WiFi，2 2G，3 3G，4 4G，5 5G，-1 未知
        val netContext: Context? = WebViewUtils.application
        // No active network gives -1 and type 1 gives 1. Type 0 is resolved from its subtype by
        // the table below, and any other type or a null context gives -1.
        val netType: Int = if (netContext != null) {
            val networkInfo = (netContext.getSystemService("connectivity") as ConnectivityManager)
                .activeNetworkInfo
            if (networkInfo == null) {
                -1
            } else if (networkInfo.type == 1) {
                1
            } else if (networkInfo.type == 0) {
                when (networkInfo.subtype) {
                    20 -> 5
                    1, 2, 4, 7, 11 -> 2
                    3, 5, 6, 8, 9, 10, 12, 14, 15 -> 3
                    13 -> 4
                    else -> -1
                }
            } else {
                -1
            }
        } else {
            -1
        }

        // A null appid becomes empty here, and netType and the status bar height are appended;
        // this string is cached rather than returned.
        val webViewUa: String = ("vendorKit/1.0.0 vendorWebView/" + appVersion + " android/"
                + clientVersion + '(' + osName + ";android " + compileSdkVersion + ';'
                + deviceLanguage + ';' + customManufactureName + ';' + installerType + ";netType/"
                + netType + ";appId/" + (appid ?: "") + ";statusBar/"
                + SystemBarUtils.statusBarHeight(WebViewUtils.application) + ')')
        webViewUserAgent = webViewUa
        return ua
    }

}
