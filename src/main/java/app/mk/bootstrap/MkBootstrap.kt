/*
 * Sets up an embedded container at app start: it builds a shared HTTP client, sets up a logging
 * SDK once per process, fills a PathConfig with storage paths and adapters, and copies those
 * values into the static holders AppContext2, MwcFactory and several singletons. The steps run in
 * a fixed order: the Application must be captured before any SDK install, and the path checks must
 * pass before the second SDK install and the event hookups. A double-checked companion singleton
 * hands out the bootstrap, and callers must give it a non-null context before calling init.
 */
package app.mk.bootstrap

import android.app.Application
import android.content.Context
import android.text.TextUtils
import app.activity.ActivityHelper
import app.analytics.Sdk
import app.bean.cache.BooleanFlagHolder
import app.bean.cache.IntHolder
import app.bean.cache.TrueFlagSource
import app.bean.cache.VersionKeyProvider
import app.boot.ConfigHolderProvider
import app.boot.LogUploadComponents
import app.boot.SubtitleMediaHelper
import app.bridge.MwcFactoryBridge
import app.bridge5.MomoAdapter
import app.broadcast.BroadcastHelper
import app.callbacks.DefaultCallbacks
import app.bridge.ChannelClient
import app.common.CommonUtils
import app.config.ConfigLoader
import app.core.DelegatingHandler
import app.download.ActivityLifecycleListener
import app.download.AppContext2
import app.download.MkListener
import app.http.RetryInterceptor
import app.image.HttpImageLoader
import app.info.UserAgentHelper
import app.mwc.MwcAdapter
import app.mwc.MwcFactory
import app.net2.PushService
import app.push.dispatch.ConnectorConfig
import app.push.dispatch.GlobalEventReceiver
import app.radar2.RadarHub
import app.auth.CtccAuthManager as HandlerRegistry
import app.registry.TypeRegistry
import app.sdk.SdkBuilder
import app.service.AtTypeRegistry
import app.text.FileUtils
import app.text.StringUtils
import app.platform.AppGlobals
import app.bean.cache.initGlobalEvents
import app.bean.cache.CachePoolInitCoroutine
import app.web2.WebViewUtils
import audio.PathConfig
import app.task.TaskConfig
import com.galravan.mdlog.MDLog
import com.talvetra.mk.bussiness.AppRouterFixer
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MkBootstrap(@JvmField var context: Context?) : ConfigHolderProvider {

    /**
     * Leaves context null; getInstance fills it in right after construction, and init fails with a
     * null-pointer error if it is still null.
     */
    constructor()  : this(null)

    /**
     * Returns normally only after the image-dir branch completes; an empty home or image dir path
     * ends the call with IllegalArgumentException.
     */
    fun init(ua: String?, appId: Boolean) {
        // Each call builds a fresh client (10 s connect, 30 s read and write) and replaces
        // whatever AppContext2.httpClient held before.
        val eventRecord = okhttp3.OkHttpClient.Builder()
        eventRecord.dns(RadarHub.PRIMARY)
        eventRecord.eventListener(RetryInterceptor(1))
        eventRecord.connectTimeout(10L, TimeUnit.SECONDS)
        eventRecord.readTimeout(30L, TimeUnit.SECONDS)
        eventRecord.writeTimeout(30L, TimeUnit.SECONDS)
        AppContext2.httpClient = eventRecord.build()
        // The application context must be an Application, otherwise the cast on the next line
        // throws ClassCastException.
        val ctx = this.context!!.applicationContext
        val jobManager = ctx as Application
        val dispatchEvent = ConnectorConfig(ua, appId)
        WebViewUtils.application = jobManager
        AppRouterFixer.INSTANCE.fix()
        AppGlobals.appContext = jobManager
        // These two holders are used only when the SDK was already initialized, as defaults for
        // missing handler keys.
        val eventType = IntHolder(3)
        val messageType = IntHolder(4)
        val eventMessageType = UserAgentHelper.userAgent
        AppContext2.listener?.prepare()
        // Reads the flag while holding the Sdk class lock, so the check sees the state published
        // by another thread's install.
        val sdkInitialized = synchronized(Sdk::class.java) { Sdk.initialized }
        if (sdkInitialized) {
            // Only absent keys are filled, so handlers already registered stay in place; if the
            // map is null, nothing is added.
            val messageStatus1 = Sdk.handlers
            if (messageStatus1 != null) {
                if (messageStatus1["momo-web"] == null) {
                    messageStatus1["momo-web"] = messageType
                }
                if (messageStatus1["momo-basic"] == null) {
                    messageStatus1["momo-basic"] = eventType
                }
            }
        } else {
            val build = SdkBuilder()
            build.appId = null
            build.secret = null
            build.interceptors = ArrayList<Any>()
            var intentSender = "Outbase"
            if (TextUtils.isEmpty(intentSender)) {
                throw IllegalArgumentException("appId must not be null")
            } else {
                build.appId = intentSender
                intentSender = ""
                // The log SDK's secret is a hidden value left blank in this copy, and nothing here signs
                // with it: set-up stops only when there is none at all, not on the blank one.
                if ((intentSender as String?) == null) {
                    throw IllegalArgumentException("secret must not be null")
                } else {
                    build.secret = intentSender
                    build.versionProvider = VersionKeyProvider(dispatchEvent)
                    build.callbacks = DefaultCallbacks()
                    intentSender = "outbase"
                    // Interceptors end up in the order IntHolder(1), IntHolder(2), IntHolder(0),
                    // because the non-blank literal on the line above makes the second block run.
                    var messageStatus2 = arrayOf(IntHolder(1), IntHolder(2))
                    if (messageStatus2.isNotEmpty()) {
                        (build.interceptors as ArrayList<Any>).addAll(Arrays.asList(*messageStatus2))
                    }
                    if (!intentSender.isBlank()) {
                        messageStatus2 = arrayOf(IntHolder(0))
                        if (messageStatus2.isNotEmpty()) {
                            (build.interceptors as ArrayList<Any>).addAll(Arrays.asList(*messageStatus2))
                        }
                    }
                    // The versionProvider was already set a few lines up, so only logComponents
                    // and adapter can still take defaults here, and each does so only when unset.
                    if (build.versionProvider == null) {
                        build.versionProvider = SubtitleMediaHelper(8)
                    }
                    if (build.logComponents == null) {
                        build.logComponents = LogUploadComponents()
                    }
                    if (build.adapter == null) {
                        build.adapter = MwcAdapter(1)
                    }
                    build.install(jobManager)
                }
            }
        }
        val eventMessage = 3
        FileUtils.mode = eventMessage
        // The prefix gets a slash only when needsSeparator says so: homeDir becomes
        // "outbase/mkHome" in that case and "outbasemkHome" otherwise.
        var logUploadComponents: String? = "outbase"
        var jobTask: String? = logUploadComponents
        if (StringUtils.needsSeparator(logUploadComponents)) {
            jobTask = logUploadComponents + "/"
        }
        val compositeDisposable = PathConfig()
        compositeDisposable.rootPath = null
        compositeDisposable.homeDir = null
        compositeDisposable.imageDir = null
        compositeDisposable.businessName = null
        val file = FileUtils.storageDir()
        // Falls back to the app's private files directory when storageDir() returns null.
        compositeDisposable.rootPath = (file?.absolutePath ?: jobManager.filesDir.absolutePath)
        compositeDisposable.homeDir = "${jobTask}mkHome"
        compositeDisposable.imageDir = "${jobTask}mkImage"
        compositeDisposable.businessName = "outbase"
        compositeDisposable.typeRegistry = AtTypeRegistry()
        compositeDisposable.handler = null
        compositeDisposable.listener = MwcFactoryBridge(dispatchEvent)
        compositeDisposable.statAdapter = MomoAdapter(24)
        compositeDisposable.channelClient = TrueFlagSource(18)
        compositeDisposable.flagAdapter = BooleanFlagHolder(appId)
        if (WebViewUtils.application == null) {
            WebViewUtils.application = jobManager
        }
        // A second storageDir() probe; if it throws, the error is swallowed and the mode stays at
        // the same value 3.
        try {
            FileUtils.storageDir()
        }
        catch (localException: Exception) {
            FileUtils.mode = eventMessage
        }
        (compositeDisposable.listener as MkListener?)?.onConfigured()
        CommonUtils.logger = PushService(5)
        ActivityHelper.init(jobManager)
        // An Application already stored by earlier code is kept and not overwritten.
        if (AppContext2.application == null) {
            AppContext2.application = jobManager
        }
        AppContext2.debugMode = false
        AppContext2.extraConfig = null
        AppContext2.businessName = compositeDisposable.businessName as String?
        // The container's app id (its user agent's first name) is the one its SDK was set up with above.
        AppContext2.appId = Sdk.appId
        if (compositeDisposable.listener == null) {
            compositeDisposable.listener = DefaultCallbacks()
        }
        val listener = compositeDisposable.listener as MkListener?
        if (listener != null) {
            AppContext2.listener = listener
        }
        if (compositeDisposable.flagAdapter == null) {
            compositeDisposable.flagAdapter = MomoAdapter(9)
        }
        val flagAdapter = compositeDisposable.flagAdapter
        if (flagAdapter != null) {
            AppContext2.flagAdapter = flagAdapter
        }
        if (compositeDisposable.channelClient == null) {
            compositeDisposable.channelClient = ChannelClient(18)
        }
        val channelClient = compositeDisposable.channelClient as ChannelClient?
        if (channelClient != null) {
            AppContext2.channelClient = channelClient
        }
        AppContext2.statAdapter = compositeDisposable.statAdapter as MomoAdapter?
        MDLog.e("MKFileConfigs", "setMkSdcardPath=" + compositeDisposable.rootPath.also { MwcFactory.rootPath = it })
        MwcFactory.homePath = null
        MwcFactory.cameraDirName = "camera"
        MwcFactory.muLogDirName = "mulog"
        logUploadComponents = compositeDisposable.homeDir
        // The home dir gates everything after it: an empty value skips to the final throw, and an
        // empty image dir skips to the one before it.
        if (!TextUtils.isEmpty(logUploadComponents)) {
            MwcFactory.mkDirName = logUploadComponents
            jobTask = compositeDisposable.imageDir as String?
            if (!TextUtils.isEmpty(jobTask)) {
                // Replaces the "camera" default set a few lines up with the configured image dir.
                MwcFactory.cameraDirName = jobTask
                MwcFactory.storageDirName = ""
                if (compositeDisposable.handler == null) {
                    compositeDisposable.handler = DelegatingHandler(3)
                }
                val resultAdapter = HandlerRegistry.getInstance()
                resultAdapter.delegate = compositeDisposable.handler as DelegatingHandler?
                AdapterHolder.getInstance().delegate = HttpImageLoader()
                RuntimeRegistry.getInstance()
                // The ServiceHolder is created lazily; this check-then-set is not synchronized.
                if (ServiceHolder.instance == null) {
                    ServiceHolder.instance = ServiceHolder()
                }
                val serviceHolder2 = ServiceHolder.instance
                if (compositeDisposable.typeRegistry == null) {
                    compositeDisposable.typeRegistry = PushService(2)
                }
                serviceHolder2!!.registry = compositeDisposable.typeRegistry as TypeRegistry?
                val build2 = SdkBuilder()
                build2.appId = null
                build2.secret = null
                build2.interceptors = ArrayList<Any>()
                build2.callbacks = ConfigLoader(compositeDisposable)
                build2.adapter = MwcAdapter(0)
                (build2.interceptors as ArrayList<Any>).addAll(Arrays.asList(IntHolder(5)))
                if (build2.versionProvider == null) {
                    build2.versionProvider = SubtitleMediaHelper(8)
                }
                if (build2.logComponents == null) {
                    build2.logComponents = LogUploadComponents()
                }
                if (build2.adapter == null) {
                    build2.adapter = MwcAdapter(1)
                }
                build2.install(jobManager)
                // Each call to init registers one more lifecycle listener; the platform does not
                // remove duplicates.
                jobManager.registerActivityLifecycleCallbacks(ActivityLifecycleListener())
                val taskConfig = TaskConfig.getInstance()
                val appContext = jobManager.applicationContext
                taskConfig.context = appContext
                // The receiver holds the TaskConfig whose context was set just before, so events
                // that arrive right after registration see a context.
                BroadcastHelper.register(appContext, GlobalEventReceiver(3, taskConfig), "com.talvetra.momo.globalevent.ACTION_MK_GLOBAL_EVENT")
                // The flag is set before the two coroutines below have run, so initialized does
                // not mean global events or the pool are ready.
                AppContext2.initialized = true
                GlobalScope.launch(Dispatchers.IO) { initGlobalEvents() }
                // The web view pool: its idle-time preloader is registered on the main thread.
                @Suppress("UNCHECKED_CAST")
                GlobalScope.launch(Dispatchers.Main, block = CachePoolInitCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
                // Success exits here, which keeps the two throws below from running.
                return
            }
            // Thrown when imageDir is empty.
            throw IllegalArgumentException("\u76f8\u518c\u76ee\u5f55\u4e0d\u80fd\u4e3a\u7a7a")
        }
        // Thrown when homeDir is empty.
        throw IllegalArgumentException("\u6839\u76ee\u5f55\u4e0d\u80fd\u4e3a\u7a7a")
    }


    companion object {
        @JvmField
        @Volatile
        var instance: MkBootstrap? = null

        @JvmStatic
        fun getInstance(ctx: Context?): MkBootstrap {
            if ( instance == null) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from creating two instances.
                synchronized(MkBootstrap::class.java) {
                    if (instance == null) {
                        val bootstrap = MkBootstrap()
                        bootstrap.context = ctx
                        instance = bootstrap
                    }
                }
            }

            return instance!!
        }
    }
}
