package app.mk.bootstrap

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import app.activity.ActivityHelper
import app.analytics.IntentSender
import app.analytics.Sdk
import app.bean.cache.BooleanFlagHolder
import app.bean.cache.GlobalEventInitializer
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
import app.chain.ChainHolder
import app.channel.ChannelClient
import app.common.CommonUtils
import app.config.ConfigLoader
import app.core.DelegatingHandler
import app.download.ActivityLifecycleListener
import app.download.AppContext2
import app.download.MkListener
import app.http.RetryInterceptor
import app.info.UserAgentHelper
import app.inject.ServiceProvider
import app.io.UploadRequest
import app.log2.EventRecord
import app.log2.LogEvent
import app.log2.PerfRecord
import app.media.MediaPlayerWrapper
import app.media.ShareManager
import app.mwc.MwcAdapter
import app.mwc.MwcFactory
import app.net2.PushService
import app.payload2.ProtoCodeLookup
import app.push.dispatch.ConnectorConfig
import app.push.dispatch.GlobalEventReceiver
import app.push.dispatch.PushHandler
import app.auth.CtccAuthManager as HandlerRegistry
import app.radar2.RadarHub
import app.receiver.ReceiverDispatch
import app.registry.TypeRegistry
import app.report.JobManager
import app.report.JobTask
import app.result.ResultAdapter
import app.sdk.SdkBuilder
import app.service.AtTypeRegistry
import app.service.ServiceStarter
import app.support.CoroutineHost
import app.support.DispatcherProvider
import app.support.DispatcherProviders
import app.support.StringDecoder
import app.text.FileReader2
import app.text.StringUtils
import app.toast.Toaster
import app.push.TinyDataClient
import app.web2.WebViewUtils
import audio.PathConfig
import audio.ServiceComponents
import audio.ServiceFactory
import bean.entity.TaskConfig
import com.galravan.mdlog.MDLog
import com.talvetra.mk.bussiness.AppRouterFixer
import util.callback.Deliverable
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.TimeUnit

class MkBootstrap(@JvmField var context: Context?) : Deliverable, ConfigHolderProvider {

    constructor()  : this(null)

    fun logIntentEvent(level: Int, tag: String?, intent: Intent?) {
        intent ?: return
        val messageId = intent.getStringExtra("messageId")
        val eventType = EventTypes.typeName(intent.getIntExtra("eventMessageType", -1))
        this.postEvent(System.currentTimeMillis(), tag, eventType, messageId, level, null)
    }

    fun logEvent(level: Int, tag: String?, type: String?, id: String?, content: String?) {
        this.postEvent(System.currentTimeMillis(), tag, type, id, level, content)
    }

    fun postEvent(time: Long, tag: String?, type: String?, id: String?, level: Int, content: String?) {
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(id)) {
            val eventRecord = EventRecord()
            eventRecord.category = 1000
            eventRecord.subCategory = 1001
            eventRecord.eventType = type
            eventRecord.messageId = id
            eventRecord.level = level
            eventRecord.time = time
            eventRecord.content = content
            eventRecord.tag = tag
            eventRecord.extra = ""
            this.dispatchEvent(eventRecord)
        }
    }

    fun dispatchEvent(event: LogEvent?) {
        if (event is PerfRecord) {
            val jobManager2 = JobManager.getInstance(this.context)
            if (jobManager2.config().perfReportEnabled) {
                val jobTask2 = JobTask(1, jobManager2, event)
                jobManager2.executor.execute(jobTask2)
                return
            }
        }
        else if (event is EventRecord) {
            val jobManager = JobManager.getInstance(this.context)
            if (jobManager.config().eventReportEnabled) {
                val jobTask = JobTask(0, jobManager, event)
                jobManager.executor.execute(jobTask)
            }
        }
    }

    fun logIntentWithDetail(tag: String?, intent: Intent?, detail: String?) {
        intent ?: return
        val messageId = intent.getStringExtra("messageId")
        val eventType = EventTypes.typeName(intent.getIntExtra("eventMessageType", -1))
        this.postEvent(System.currentTimeMillis(), tag, eventType, messageId, 5001, detail)
    }

    fun logStatEvent(tag: String?, type: String?, id: String?, content: String?) {
        this.postEvent(System.currentTimeMillis(), tag, type, id, 5002, content)
    }

    fun logAlertEvent(tag: String?, type: String?, id: String?, content: String?) {
        this.postEvent(System.currentTimeMillis(), tag, type, id, 5001, content)
    }

    fun buildComponents(): ServiceComponents {
        val ctx = this.context ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val comps = ServiceComponents()
        comps.factoryProvider = ServiceProvider.of(ServiceFactory.instance)
        comps.radarHub = RadarHub(2, ctx)
        val ra = ResultAdapter(comps.radarHub)
        comps.mediaPlayerProvider = ServiceProvider.of(MediaPlayerWrapper(2, comps.radarHub, ra))
        comps.pushHandler = PushHandler(4, comps.radarHub)
        comps.intentSenderProvider = ServiceProvider.of(IntentSender(3, comps.pushHandler, ServiceProvider.of(ConnectorConfig(5, comps.radarHub))))
        val notifMgr = RuntimeRegistry(13)
        val uploadReq = UploadRequest(5, comps.radarHub, comps.intentSenderProvider, notifMgr)
        val shareMgr = ShareManager(comps.factoryProvider, comps.mediaPlayerProvider, uploadReq, comps.intentSenderProvider, comps.intentSenderProvider, 2)
        val chain = ChainHolder().apply {
            radarHub = comps.radarHub
            mediaPlayerProvider = comps.mediaPlayerProvider
            intentSenderProvider = comps.intentSenderProvider
            uploadRequest = uploadReq
            factoryProvider = comps.factoryProvider
            primarySenderProvider = comps.intentSenderProvider
            secondarySenderProvider = comps.intentSenderProvider
        }
        comps.dispatcherProvider = ServiceProvider.of(SharedDispatcher(3, shareMgr, chain, TinyDataClient(comps.factoryProvider, comps.intentSenderProvider, uploadReq, comps.intentSenderProvider, 3)))
        return comps
    }

    fun init(ua: String?, appId: Boolean) {
        val eventRecord = okhttp3.OkHttpClient.Builder()
        eventRecord.dns(PushService(0))
        eventRecord.eventListener(RetryInterceptor(1))
        eventRecord.connectTimeout(10L, TimeUnit.SECONDS)
        eventRecord.readTimeout(30L, TimeUnit.SECONDS)
        eventRecord.writeTimeout(30L, TimeUnit.SECONDS)
        AppContext2.httpClient = eventRecord.build()
        val ctx = this.context!!.applicationContext
        val jobManager = ctx as Application
        val dispatchEvent = ConnectorConfig(ua, appId)
        WebViewUtils.application = jobManager
        AppRouterFixer.INSTANCE.fix()
        Toaster.application = jobManager
        val eventType = IntHolder(3)
        val messageType = IntHolder(4)
        val eventMessageType = UserAgentHelper.userAgent
        AppContext2.listener?.prepare()
        val sdkInitialized = synchronized(Sdk::class.java) { Sdk.initialized }
        if (sdkInitialized) {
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
                throw Hc.p_2("appId must not be null")
            } else {
                build.appId = intentSender
                intentSender = ""
                if (TextUtils.isEmpty(intentSender)) {
                    throw Hc.p_2("secret must not be null")
                } else {
                    build.secret = intentSender
                    build.versionProvider = VersionKeyProvider(dispatchEvent)
                    build.callbacks = DefaultCallbacks()
                    intentSender = "outbase"
                    var messageStatus2 = arrayOf(IntHolder(1), IntHolder(2))
                    if (messageStatus2.isNotEmpty()) {
                        (build.interceptors as ArrayList<Any>).addAll(Arrays.asList(*messageStatus2))
                    }
                    if (!Dc.f_2.K(intentSender)) {
                        messageStatus2 = arrayOf(IntHolder(0))
                        if (messageStatus2.isNotEmpty()) {
                            (build.interceptors as ArrayList<Any>).addAll(Arrays.asList(*messageStatus2))
                        }
                    }
                    if (build.versionProvider == null) {
                        build.versionProvider = SubtitleMediaHelper(8)
                    }
                    if (build.logComponents == null) {
                        build.logComponents = LogUploadComponents()
                    }
                    if (build.adapter == null) {
                        build.adapter = MwcAdapter(1)
                    }
                    android.support.v4.media.a_2.p(jobManager, build)
                }
            }
        }
        val eventMessage = 3
        FileReader2.mode = eventMessage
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
        val file = FileReader2.storageDir()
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
        try {
            FileReader2.storageDir()
        }
        catch (localException: Exception) {
            FileReader2.mode = eventMessage
        }
        (compositeDisposable.listener as MkListener?)?.onConfigured()
        CommonUtils.logger = PushService(5)
        ActivityHelper.init(jobManager)
        if (AppContext2.application == null) {
            AppContext2.application = jobManager
        }
        AppContext2.debugMode = false
        AppContext2.extraConfig = null
        AppContext2.businessName = compositeDisposable.businessName as String?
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
        val flagAdapter = compositeDisposable.flagAdapter as MomoAdapter?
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
        MDLog.e("MKFileConfigs", "setMkSdcardPath=" + compositeDisposable.rootPath.also { MwcFactory.sdcardPath = it })
        MwcFactory.customPath = null
        MwcFactory.albumDir = "camera"
        MwcFactory.logDir = "mulog"
        logUploadComponents = compositeDisposable.homeDir
        if (!TextUtils.isEmpty(logUploadComponents)) {
            MwcFactory.rootDir = logUploadComponents
            jobTask = compositeDisposable.imageDir as String?
            if (!TextUtils.isEmpty(jobTask)) {
                MwcFactory.albumDir = jobTask
                MwcFactory.extraDir = ""
                if (compositeDisposable.handler == null) {
                    compositeDisposable.handler = DelegatingHandler(3)
                }
                val resultAdapter = HandlerRegistry.getInstance()
                resultAdapter.delegate = compositeDisposable.handler as DelegatingHandler?
                RuntimeRegistry.getInstance()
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
                android.support.v4.media.a_2.p(jobManager, build2)
                jobManager.registerActivityLifecycleCallbacks(ActivityLifecycleListener())
                val taskConfig = TaskConfig.getInstance()
                val appContext = jobManager.applicationContext
                taskConfig.context = appContext
                BroadcastHelper.register(appContext, GlobalEventReceiver(3, taskConfig), "com.talvetra.momo.globalevent.ACTION_MK_GLOBAL_EVENT")
                AppContext2.initialized = true
                val scope = Fc.Q_2.a
                val hostContext = CoroutineHost.coroutineContext
                Fc.y_2.i(scope, (DispatcherProviders.provider.value as DispatcherProvider).context(), GlobalEventInitializer(2, null), 2)
                return
            }
            throw IllegalArgumentException("\u76f8\u518c\u76ee\u5f55\u4e0d\u80fd\u4e3a\u7a7a")
        }
        throw IllegalArgumentException("\u6839\u76ee\u5f55\u4e0d\u80fd\u4e3a\u7a7a")
    }

    override fun isDone(): Boolean {
        val intentSender = this.context
        if (intentSender == null) {
            return false
        } else {
            try {
                if (intentSender.packageManager.getPackageInfo(StringDecoder.decode(byteArrayOf()), 0) != null) {
                    return true
                }
            }
            catch (localException: Exception) {
            }
        }

        return false
    }

    override fun deliver(code: ProtoCodeLookup) {
        val fileProviderPaths = this.context

        if (fileProviderPaths != null) {
            // Start the service directly first; failures are ignored because the dispatch below follows anyway.
            try {
                val intentSender = Intent(StringDecoder.decode(byteArrayOf()))
                val messageStatus = StringDecoder.decode(byteArrayOf())
                intentSender.setClassName(messageStatus, StringDecoder.decode(byteArrayOf()))
                val result = StringDecoder.decode(byteArrayOf())
                intentSender.putExtra(result, fileProviderPaths.packageName)

                if (Build.VERSION.SDK_INT < 26) {
                    fileProviderPaths.startService(intentSender)
                } else {
                    ServiceStarter.startForeground(fileProviderPaths, intentSender)
                }
            } catch (localException: Exception) {
            }

            val intentSender2 = Intent(StringDecoder.decode(byteArrayOf()))
            val messageStatus2 = StringDecoder.decode(byteArrayOf())
            intentSender2.setClassName(messageStatus2, StringDecoder.decode(byteArrayOf()))
            val result2 = StringDecoder.decode(byteArrayOf())
            intentSender2.putExtra(result2, fileProviderPaths.packageName)
            val hasPermission = ProtoCodeLookup(9)
            ReceiverDispatch.dispatch(fileProviderPaths, intentSender2, code, hasPermission)
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: MkBootstrap? = null

        @JvmStatic
        fun getInstance(ctx: Context?): MkBootstrap {
            if ( instance == null) {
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
