/*
 * Serves as the public entry point of the crash and performance collector. init must run first: it
 * fills the Global singleton with the context, process name, endpoints, strategy, crash directory
 * and flags. In the main process it also builds the RadarSdk instance and starts Radar. Most other
 * methods check Global.isInitialized and only log an error when init has not run. setLogger and
 * the test crash triggers have no such check.
 */
package com.mm.rifle

import radar.RadarSdk
import radar.ReportSwitchesFactory
import radar.VersionType

import com.mm.rifle.exception.RifleException
import com.mm.rifle.exception.RifleExceptionHandler
import com.mm.rifle.exception.RifleExceptionType
import com.mm.rifle.http.RifleHttp

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build

import java.util.UUID

object Rifle {

    /**
     * 接入初始化
     * @param context
     * @param appId         接入平台的appId
     * @param vt            运行环境
     * @param processName   进程名称, 主动给出， 优先于自动获取
     */
    @JvmStatic
    @JvmOverloads
    fun init(
        context: Context,
        appId: String,
        vt: VersionType,
        strategy: UserStrategy? = null,
        processName: String? = null
    ) {
        // A second init call is ignored entirely, including any different appId, strategy or
        // version type passed to it.
        if (Global.isInitialized) {
            return
        }

        Global.context = context.applicationContext

        //init process name
        CrashUtil.setProcessName(if (processName.isNullOrEmpty()) ProcessNameImpl.getProcessName(context) else processName)
        Global.curProcessName = CrashUtil.getProcessName()

        //初始化接口地址(默认国内)
        Global.compassApiEndpoints = strategy?.compassApiEndpoints ?: CompassApiEndpoints.DOMESTIC
        RifleHttp.useDomainInterceptor = strategy?.isUseTestApi?:false
        // Must follow the two assignments above, since the endpoints applied depend on both the
        // endpoint set and the test-API flag.
        RifleApi.applyEndpoints()

        //apm strategy
        if (strategy != null) {
            // The caller's strategy object is modified in place when it has no APM switches, so
            // the defaults for vt become visible to the caller too.
            if (strategy.apmStrategy == null) {
                strategy.apmStrategy = ReportSwitchesFactory.create(vt)
            }
            Global.strategy = strategy
        } else {
            Global.strategy = CrashHelper.defaultStrategy(vt)
        }

        // Only the process whose name equals the package name, which is normally the main process,
        // gets a RadarSdk and Radar; other processes skip this whole block.
        if (context.packageName == Global.curProcessName) {
            //radar
            if (strategy != null) {
                // A missing versionCode becomes -1, which the check below treats as "not
                // provided".
                val versionCode = strategy.versionCode?.toLong() ?: -1L
                RadarSdk.instance = RadarSdk(
                    context,
                    vt,
                    appId,
                    versionCode,
                    strategy.versionName,
                    strategy.channel,
                    PageNameProviderAdapter( strategy.pageNameProvider)
                )
            } else {
                RadarSdk.instance = RadarSdk(context,vt,appId,-1L,null,null, null)
            }
            val radarSdk = RadarSdk.instance!!
            val sdkContext = radarSdk.context
            // 未提供版本信息时从包信息中读取
            if (radarSdk.versionName == null || radarSdk.versionCode == -1L) {
                try {
                    val packageInfo = sdkContext.packageManager.getPackageInfo(sdkContext.packageName, 0)
                    radarSdk.versionName = packageInfo.versionName
                    // longVersionCode exists only from API 28; older devices widen the int
                    // versionCode.
                    radarSdk.versionCode =
                        if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
                } catch (e: Throwable) {
                    radarSdk.versionName = "unknown"
                    radarSdk.versionCode = 0L
                }
            }
            Radar.init(context.applicationContext as Application, Global.strategy.apmStrategy, vt, Global.strategy.libraryLoader)
        }

        // set UncatchExceptionCallback
        ThreadUtils.setUnCatchExceptionCallback { it.printStackTrace() }

        //init crash home dir
        Global.crashHomeDir = CrashUtil.getDefaultCrashDir(context)

        Global.versionType = vt
        Global.debuggable = vt == VersionType.Debug
        Global.commonInfo.startTimeMillis = System.currentTimeMillis()

        // Console printing of logs is on only for Debug builds.
        RifleLog.setPrintConsole(Global.debuggable)

        //init collector
        if (Global.strategy.isEnableNativeCollector) {
            NativeCollector.init()
        }
        if (Global.strategy.isEnableJavaCollector) {
            JavaCollector.init()
        }

        //初始化读取mac地址
        MacAddressHelper.canReadMacAddress = Global.strategy.isCanReadMacAddress

        // Set only after the collectors are running, so the setters below stay inactive until init
        // has fully completed.
        Global.isInitialized = true
        Global.appId = appId

        PageManager.getInstance().registerAppEventListener(AppEventListener())
        // Pending local crash files are handled only in the main process, so several processes do
        // not process them at once.
        if (context.packageName == Global.curProcessName) CrashUploader.handleLocalFiles()

        MacAddressHelper.tryReportCodeBoot()
    }

    /**
     * 获取android id
     */
    @JvmStatic
    fun getAndroidId(): String {
        return Global.commonInfo.deviceId
    }

    /**
     * 设置android id, 非必传
     */
    @JvmStatic
    @JvmOverloads
    fun setAndroidId(androidId: String?, isFeed: Boolean = true) {
        if (!Global.isInitialized) {
            CrashLog.e("set userId error, crash collector do not initialized")
            return
        }

        val appSp: SharedPreferences =
            Global.context.getSharedPreferences("rifle_configs_androidid", Context.MODE_PRIVATE)

        // With isFeed true, the default, a previously saved id always wins. setAndroidId("xyz")
        // with "abc" saved keeps "abc", while setAndroidId("xyz", false) replaces it with "xyz".
        if (isFeed || androidId.isNullOrEmpty() || androidId.isBlank()) {
            val savedId = appSp.getString("aid", null)
            if (!savedId.isNullOrEmpty()) {
                Global.commonInfo.deviceId = savedId
                return
            }
        }

        // When the id is blank and nothing is saved, a random UUID is generated; it is persisted
        // below, so later calls reuse it.
        val id = if (androidId.isNullOrEmpty() || androidId.isBlank()) {
            UUID.randomUUID().toString()
        } else androidId

        Global.commonInfo.deviceId = id
        appSp.edit().putString("aid", id).apply()
    }

    @JvmStatic
    fun setCanReadMacAddress(canReadMacAddress: Boolean) {
        if (!Global.isInitialized) {
            CrashLog.e("setCanReadMacAddress error, crash collector do not initialized")
            return
        }
        MacAddressHelper.setCanReadMacAddress(canReadMacAddress)
    }

    /**
     * userId 接入方传入当前用户id, 非必传
     */
    @JvmStatic
    fun setUserId(userId: String?) {
        if (!Global.isInitialized) {
            CrashLog.e("set userId error, crash collector do not initialized")
            return
        }
        // Null, empty or whitespace-only ids are stored as "unknown".
        Global.commonInfo.userId =
            if (userId.isNullOrEmpty() || userId.isBlank()) "unknown" else userId

        // Copies the id into Radar as well when a RadarSdk exists, which is only after init in the
        // main process.
        RadarSdk.instance?.run { this.userId = Global.commonInfo.userId }
    }

    @JvmStatic
    fun setUseTestApi(testApi: Boolean) {
        if (!Global.isInitialized) {
            CrashLog.e("setUseTestApi error, Rifle is not initialized")
            return
        }
        // Switches endpoints at runtime the same way init does.
        RifleHttp.useDomainInterceptor = testApi
        RifleApi.applyEndpoints()
    }
    /* test*/

    @JvmStatic
    fun testJavaCrash() {
        JavaCollector.javaCrash()
    }

    @JvmStatic
    fun testNativeCrash() {
        NativeCollector.testNativeCrash()
    }

    @JvmStatic
    fun testNativeThreadCrash() {
        NativeCollector.testNativeThreadCrash()
    }


    /* test end*/
    @JvmStatic
    @JvmOverloads
    fun reportException(
        rifleException: RifleException? = RifleException.Builder(RifleExceptionType.JAVA).build(),
        happenThread: Thread = Thread.currentThread(),
        throwable: Throwable = Throwable()
    ) {
        // The default argument cannot be null, but a null can still arrive explicitly or from
        // Java, and such a call reports nothing.
        if (rifleException == null || !Global.isInitialized) {
            CrashLog.i("reportException error, rifle is not isInitialized")
            return
        }

        // Captures the calling thread before the work moves to a background thread, so the handler
        // gets both the thread the exception belongs to and the one that reported it.
        val dumpThread = Thread.currentThread()
        ThreadUtils.execute(Runnable {
            RifleHandler.get().handle(RifleExceptionHandler(happenThread, dumpThread, rifleException, throwable))
        })
    }

    @JvmStatic
    @JvmOverloads
    fun reportException(
        throwable: Throwable,
        happenThread: Thread = Thread.currentThread()
    ) {
        // Wraps the throwable as a JAVA-type exception; the thread defaults to the current one.
        reportException(
            RifleException.Builder(RifleExceptionType.JAVA).build(), happenThread, throwable
        )
    }

    @JvmStatic
    fun putUserKeyValue(key: String, value: String?) {
        if (!Global.isInitialized) {
            CrashLog.e("putUserKeyValue error, crash collector do not initialized")
            return
        }
        Global.commonInfo.putUserKeyValue(key, value)
    }

    @JvmStatic
    fun putUserKeyValue(key: String, value: Number?) {
        if (!Global.isInitialized) {
            CrashLog.e("putUserKeyValue error, crash collector do not initialized")
            return
        }
        Global.commonInfo.putUserKeyValue(key, value)
    }

    @JvmStatic
    fun setLogger(logger: ICrashLog?) {
        // No init check, so a logger can be installed before init, and passing null is accepted.
        CrashLog.sCrashLogImpl = logger
    }

}
