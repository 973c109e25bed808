/*
 * PushClient is one class with several unrelated behaviours: each constructor sets kind and stores
 * different types in the four untyped fields state, source, extra and owner. Each method casts
 * those fields to the types it expects, so a method only works on an instance built by the
 * matching constructor. The Context constructor (kind 0) keeps push registration in a PushConfig
 * that mirrors the "mipush" preferences, and the setters write both. The no-argument constructor
 * (kind 1) backs weighted base URL selection with expiring exclusions. Kind 4 forwards media load
 * events to event dispatchers, kind 6 runs one-time data loading under a Mutex, and kind 8 batches
 * lifecycle messages.
 */
package app.push

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Message
import android.os.SystemClock
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.LocaleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import android.util.Log
import android.util.Pair

import c0.M_2

import java.io.IOException
import java.io.Serializable
import java.util.Collections
import java.util.Locale
import java.util.Random
import java.util.concurrent.LinkedBlockingDeque

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The unchecked casts are the generic ones on the untyped fields, such as state as HashMap in
 * selectBaseUrl.
 */
@Suppress("UNCHECKED_CAST")
class PushClient : P0.F_2, E0.f_2 {
    // Selects which of the behaviours below this instance provides.
    @JvmField
    val kind: Int
    /**
     * Holds the PushConfig (kind 0), the cache of chosen URLs (kind 1), the main event dispatcher
     * (kind 4), the completion Job (kind 6), the messenger (kind 3), a type (kind 11) or a locale
     * tag (text constructor).
     */
    @JvmField
    var state: Any? = null
    /**
     * Holds the Random (kind 1), the media source (kind 4), the store (kind 6), the plugin set
     * (kind 9), the object from ba.l_2 (kind 8), or the text.
     */
    @JvmField
    var source: Any? = null
    /**
     * Holds the expiry map of excluded URLs (kind 1), the message queue (kind 8), the second event
     * dispatcher (kind 4), the task snapshot (kind 6), or a URL or description string.
     */
    @JvmField
    var extra: Any? = null
    /**
     * Holds the Context (kind 0), the expiry map of excluded priorities (kind 1), the coroutine
     * context (kind 8), the Application (kind 9), the id (kind 4), the Mutex (kind 6), or
     * attributes or names.
     */
    @JvmField
    var owner: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The arguments land where toSpannableString reads them: text in source, the attribute list in
     * owner, the locale tag in state and the URL in extra.
     */
    constructor(text: String?, attributes: Serializable?, locale: Any?, url: Any?, kind: Int) {
        this.kind = kind
        source = text
        owner = attributes
        state = locale
        extra = url
    }

    /**
     * The queue holds up to 20 messages; enqueueMessage drops any message beyond that.
     */
    constructor(backgroundDispatcher: CoroutineContext) {
        kind = 8
        owner = backgroundDispatcher
        extra = LinkedBlockingDeque<Message>(20)
        source = ba.l_2(4, this)
    }

    /**
     * extra and owner map a key to an elapsedRealtime expiry time. state maps lists of (url,
     * weight) pairs to the entry picked for them.
     */
    constructor() {
        kind = 1
        val random = Random()
        state = HashMap<Any?, Any?>()
        source = random
        extra = HashMap<Any?, Any?>()
        owner = HashMap<Any?, Any?>()
    }

    /**
     * The defaults set before reading (valid true, paused false, envType 1) match the preference
     * defaults used below, so a missing key leaves the same value.
     */
    constructor(context: Context) {
        kind = 0
        owner = context
        val configuration = PushConfig()
        configuration.valid = true
        configuration.paused = false
        configuration.envType = 1
        configuration.context = context
        state = configuration
        extra = HashMap<Any?, Any?>()
        val preferences: SharedPreferences = getPreferences(context)
        configuration.appId = preferences.getString("appId", null)
        configuration.appToken = preferences.getString("appToken", null)
        configuration.regId = preferences.getString("regId", null)
        configuration.regSec = preferences.getString("regSec", null)
        configuration.deviceId = preferences.getString("devId", null)
        // The stored id is tested against each prefix in ba.s1_2.d. On the first match it is
        // replaced by a new id from ba.s1_2.j, written back synchronously with commit, and the
        // loop stops.
        if (!TextUtils.isEmpty(configuration.deviceId)) {
            val deviceId: String? = configuration.deviceId
            if (!TextUtils.isEmpty(deviceId)) {
                var i = 0
                while (true) {
                    val prefixes = ba.s1_2.d
                    if (i >= prefixes.size) {
                        break
                    } else if (deviceId!!.startsWith(prefixes[i])) {
                        // Device ids with these prefixes are regenerated.
                        configuration.deviceId = ba.s1_2.j(context)
                        preferences.edit().putString("devId", configuration.deviceId).commit()
                        break
                    } else {
                        i++
                    }
                }
            }
        }
        configuration.versionName = preferences.getString("vName", null)
        configuration.valid = preferences.getBoolean("valid", true)
        configuration.paused = preferences.getBoolean("paused", false)
        configuration.envType = preferences.getInt("envType", 1)
        configuration.regResource = preferences.getString("regResource", null)
        preferences.getString("appRegion", null)
    }

    /**
     * The null check runs after extra and source are filled, so the exception is thrown before
     * owner is set.
     */
    constructor(application: Application?) {
        kind = 9
        extra = s9.g_2()
        source = HashSet<w9.a_2>()
        if (application == null) {
            throw RuntimeException("matrix init, application is null")
        }
        owner = application
    }

    /**
     * extra starts as a dispatcher for window index 0 with no period id. updateDispatchers
     * replaces both dispatchers when the window or period changes.
     */
    constructor(mediaSource: P0.j_2, id: Any?) {
        kind = 4
        source = mediaSource
        state = mediaSource.a(null)
        extra = E0.e_2(mediaSource.d.c, 0, null)
        owner = id
    }

    /**
     * toList makes a new list, so later changes to the caller's list are not seen. The Job stays
     * active until runIfNeeded completes it.
     */
    constructor(store: M_2, initTasks: List<*>) {
        kind = 6
        source = store
        owner = Mutex()
        val job: CompletableJob = Job()
        state = job
        extra = initTasks.toList()
    }

    constructor(text: String?, names: Array<String>?, description: String?, type: yb.n_2?) {
        kind = 11
        source = text
        owner = names
        extra = description
        state = type
    }

    constructor(target: io.flutter.plugin.common.BinaryMessenger, type: Mb.t) {
        kind = 3
        owner = target
        state = target
        extra = type
        source = Mb.D_2(target, type)
    }

    /**
     * The Job is checked before and after taking the Mutex, so concurrent callers wait and only
     * the first runs loadInitialData. If loadInitialData throws, withLock releases the lock
     * without completing the Job, and a later call tries again.
     */
    suspend fun runIfNeeded() {
        if ((state as CompletableJob).isCompleted) {
            return
        }
        (owner as Mutex).withLock {
            if ((state as CompletableJob).isCompleted) {
                return
            }
            loadInitialData()
            (state as CompletableJob).complete()
        }
    }

    /**
     * With fewer than two available entries, the result comes from v4.r_2.i without sorting.
     * Otherwise the code collects the leading run of sorted entries whose c equals the first
     * entry's c, as (b, d) pairs. If only one entry has that c, it is returned. If several do, the
     * pair list is the cache key, so the same candidate set reuses its earlier random pick. For
     * example, weights 3 and 1 give a total of 4: a draw of 0 to 2 picks the first entry and 3
     * picks the second.
     */
    fun selectBaseUrl(baseUrls: List<*>): D0.b? {
        val available = filterUnexpired(baseUrls)
        if (available.size < 2) {
            return v4.r_2.i(available, null) as D0.b?
        }
        Collections.sort(available, C0.a_2(0))
        val keys = ArrayList<Pair<String, Int>>()
        var index = 0
        val lowestPriority = available[0].c
        var i = 0
        while (i < available.size) {
            val entry = available[i]
            if (lowestPriority == entry.c) {
                keys.add(Pair(entry.b, entry.d))
                i++
                continue
            }
            if (keys.size == 1) {
                return available[0]
            }
            break
        }
        val cache = state as HashMap<Any?, D0.b>
        val cached = cache[keys]
        if (cached == null) {
            val candidates = available.subList(0, keys.size)
            var totalWeight = 0
            for (j in candidates.indices) {
                totalWeight += candidates[j].d
            }
            val randomWeight = (source as Random).nextInt(totalWeight)
            var cumulativeWeight = 0
            var selected: D0.b
            // Weighted random pick among the entries of the lowest priority.
            while (true) {
                // This is reached only if no cumulative weight exceeds the draw; the pick then
                // comes from v4.r_2.j.
                if (index >= candidates.size) {
                    selected = v4.r_2.j(candidates) as D0.b
                    break
                }
                selected = candidates[index]
                cumulativeWeight += selected.d
                if (randomWeight < cumulativeWeight) {
                    break
                }
                index++
            }
            cache[keys] = selected
            return selected
        }
        return cached
    }

    /**
     * Drains every queued message into one batch, appends the new message last, and sends the
     * batch from a coroutine on the owner context. Messages stored by enqueueMessage therefore go
     * out with the next lifecycle event.
     */
    fun sendLifecycleEvent(messageCode: Int) {
        val messages = ArrayList<Message>()
        (extra as LinkedBlockingDeque<Message>).drainTo(messages)
        val message = Message.obtain(null, messageCode, 0, 0)
        messages.add(message)
        CoroutineScope(owner as CoroutineContext).launch {
            sendLifecycleEvents(this@PushClient, messages)
        }
    }

    fun getAppId(): String? {
        return (state as PushConfig).appId
    }

    /**
     * Wipes every key in the preferences file before resetting the fields. valid ends up false,
     * while a fresh load without the key defaults to true. regResource keeps its value in memory.
     */
    fun clear() {
        val pushConfig = state as PushConfig
        getPreferences(pushConfig.context).edit().clear().commit()
        pushConfig.appId = null
        pushConfig.appToken = null
        pushConfig.regId = null
        pushConfig.regSec = null
        pushConfig.deviceId = null
        pushConfig.versionName = null
        pushConfig.valid = false
        pushConfig.paused = false
        pushConfig.envType = 1
    }

    /**
     * owner is the same Context stored in PushConfig, so this writes to the same preferences file
     * as the other setters.
     */
    fun setVersionName(versionName: String?) {
        val editor: SharedPreferences.Editor = getPreferences(owner as Context).edit()
        editor.putString("vName", versionName)
        editor.commit()
        (state as PushConfig).versionName = versionName
    }

    /**
     * Forwards the event only when updateDispatchers accepts the period, with load times first
     * adjusted by correctLoadData. k, m, p, q and x follow the same path and differ only in the
     * dispatcher method they call.
     */
    override fun f(windowIndex: Int, periodId: P0.A_2?, loadInfo: P0.s_2, loadData: M0.g_2) {
        if (updateDispatchers(windowIndex, periodId)) {
            (state as E0.e_2).l(loadInfo, correctLoadData(loadData, periodId))
        }
    }

    fun setAppInfo(appId: String?, appToken: String?, regResource: String?) {
        val pushConfig = state as PushConfig
        pushConfig.appId = appId
        pushConfig.appToken = appToken
        pushConfig.regResource = regResource
        val editor: SharedPreferences.Editor = getPreferences(pushConfig.context).edit()
        editor.putString("appId", pushConfig.appId)
        editor.putString("appToken", appToken)
        editor.putString("regResource", regResource)
        editor.commit()
    }

    fun setPaused(paused: Boolean) {
        (state as PushConfig).paused = paused
        getPreferences(owner as Context).edit().putBoolean("paused", paused).commit()
    }

    /**
     * Expired exclusions are removed from both maps first, so a URL excluded until time T is
     * usable again once elapsedRealtime reaches T. For example, {urlA: 5000} at now 6000 is
     * pruned. An entry is kept only if neither its URL key b nor its priority c is still excluded.
     */
    fun filterUnexpired(baseUrls: List<*>): ArrayList<D0.b> {
        val now = SystemClock.elapsedRealtime()
        val excludedUrls = extra as HashMap<Any?, Any?>
        removeExpired(now, excludedUrls)
        val excludedPriorities = owner as HashMap<Any?, Any?>
        removeExpired(now, excludedPriorities)
        val available = ArrayList<D0.b>()
        for (i in baseUrls.indices) {
            val entry = baseUrls[i] as D0.b
            if (!excludedUrls.containsKey(entry.b) && !excludedPriorities.containsKey(entry.c)) {
                available.add(entry)
            }
        }
        return available
    }

    override fun k(windowIndex: Int, periodId: P0.A_2?, loadData: M0.g_2) {
        if (updateDispatchers(windowIndex, periodId)) {
            (state as E0.e_2).b(correctLoadData(loadData, periodId))
        }
    }

    /**
     * The device id and version name are derived again from the context rather than passed in. The
     * preferences get the same values plus the appRegion, which is saved only there.
     */
    fun setRegisterInfo(regId: String?, regSec: String?, appRegion: String?) {
        val pushConfig = state as PushConfig
        pushConfig.regId = regId
        pushConfig.regSec = regSec
        val context: Context = pushConfig.context
        pushConfig.deviceId = ba.s1_2.j(context)
        val appContext: Context = pushConfig.context
        pushConfig.versionName = ba.t2_2.i(appContext, appContext.packageName)
        pushConfig.valid = true
        val editor: SharedPreferences.Editor = getPreferences(context).edit()
        editor.putString("regId", regId)
        editor.putString("regSec", regSec)
        editor.putString("devId", pushConfig.deviceId)
        val packageContext: Context = pushConfig.context
        editor.putString("vName", ba.t2_2.i(packageContext, packageContext.packageName))
        editor.putBoolean("valid", true)
        editor.putString("appRegion", appRegion)
        editor.commit()
    }

    override fun m(windowIndex: Int, periodId: P0.A_2?, loadInfo: P0.s_2, loadData: M0.g_2) {
        if (updateDispatchers(windowIndex, periodId)) {
            (state as E0.e_2).g(loadInfo, correctLoadData(loadData, periodId))
        }
    }

    /**
     * While PushConfig.isReady is false, this logs through W9.b.d and returns false.
     */
    fun ensureInitialized(): Boolean {
        if (!(state as PushConfig).isReady()) {
            W9.b.d("Don't send message before initialization succeeded!")
            return false
        }
        return true
    }

    /**
     * Returns null when there is no text. For each attribute, c.r_2.c maps its c to a type: 0 adds
     * a verbatim TtsSpan over a to b, 1 adds a LocaleSpan from the attribute's tag, and any other
     * value is skipped. A non-empty URL and a non-empty locale tag each then span the whole text.
     */
    fun toSpannableString(): SpannableString? {
        if ((source as String?) == null) {
            return null
        }
        val string = SpannableString(source as String)
        val attributes = owner as ArrayList<io.flutter.view.j_2>?
        if (attributes != null) {
            for (attribute in attributes) {
                val type = c.r_2.c(attribute.c)
                if (type != 0) {
                    if (type != 1) {
                        continue
                    }
                    val locale = Locale.forLanguageTag((attribute as io.flutter.view.h_2).d)
                    string.setSpan(LocaleSpan(locale), attribute.a, attribute.b, 0)
                    continue
                }
                string.setSpan(
                    TtsSpan.Builder<TtsSpan.Builder<*>>("android.type.verbatim").build(),
                    attribute.a,
                    attribute.b,
                    0
                )
            }
        }
        val url = extra as String?
        if (url != null && !url.isEmpty()) {
            string.setSpan(URLSpan(extra as String), 0, (source as String).length, 0)
        }
        val localeTag = state as String?
        if (localeTag != null && !localeTag.isEmpty()) {
            val locale = Locale.forLanguageTag(state as String)
            string.setSpan(LocaleSpan(locale), 0, (source as String).length, 0)
        }
        return string
    }

    override fun p(windowIndex: Int, periodId: P0.A_2?, loadInfo: P0.s_2, loadData: M0.g_2) {
        if (updateDispatchers(windowIndex, periodId)) {
            (state as E0.e_2).d(loadInfo, correctLoadData(loadData, periodId))
        }
    }

    override fun q(
        windowIndex: Int,
        periodId: P0.A_2?,
        loadInfo: P0.s_2,
        loadData: M0.g_2,
        error: IOException,
        wasCanceled: Boolean
    ) {
        if (updateDispatchers(windowIndex, periodId)) {
            (state as E0.e_2).j(loadInfo, correctLoadData(loadData, periodId), error, wasCanceled)
        }
    }

    /**
     * True only when appId, appToken, regId and regSec are all non-empty. deviceId and the valid
     * flag are not checked.
     */
    fun hasCredentials(): Boolean {
        return !TextUtils.isEmpty((state as PushConfig).appId) && !TextUtils.isEmpty((state as PushConfig).appToken) &&
                !TextUtils.isEmpty((state as PushConfig).regId) && !TextUtils.isEmpty((state as PushConfig).regSec)
    }

    /**
     * With a non-empty task list, data is read inside store.g().b through readDataWithInitTasks;
     * otherwise it comes from M_2.f(store, false). Either way the result goes to store.h.e.
     */
    suspend fun loadInitialData() {
        val initTasks = extra as List<*>?
        val store = source as M_2
        val data: c0.d_2
        if (initTasks != null && !initTasks.isEmpty()) {
            data = store.g().b {
                readDataWithInitTasks(store, this@PushClient)
            } as c0.d_2
        } else {
            data = M_2.f(store, false) as c0.d_2
        }
        (source as M_2).h.e(data)
    }

    fun isPaused(): Boolean {
        return (state as PushConfig).paused
    }

    /**
     * Only kind 10 gets a custom format, built from source, owner, state and extra.
     */
    override fun toString(): String {
        return when (kind) {
            10 -> "[PropertyDescription " + (source as String?) + "," + (owner as Class<*>?) + ", " +
                    (state as U8.e_2?) + "/" + (extra as String?) + "]"
            else -> super.toString()
        }
    }

    /**
     * Returns false, dropping the event, only when a non-null period id cannot be mapped through
     * mediaSource.v. The window index is mapped by mediaSource.x. Each dispatcher is rebuilt only
     * when its index or period differs (periods compared with v0.t.a), so events for an unchanged
     * window reuse the existing dispatchers.
     */
    fun updateDispatchers(windowIndex: Int, periodId: P0.A_2?): Boolean {
        val id = owner
        val mediaSource = source as P0.j_2
        val mediaPeriodId: P0.A_2?
        if (periodId != null) {
            mediaPeriodId = mediaSource.v(id, periodId)
            if (mediaPeriodId == null) {
                return false
            }
        } else {
            mediaPeriodId = null
        }
        val index = mediaSource.x(windowIndex, id)
        val eventDispatcher = state as E0.e_2
        if (eventDispatcher.a != index || !v0.t.a(eventDispatcher.b, mediaPeriodId)) {
            state = E0.e_2(mediaSource.c.c, index, mediaPeriodId)
        }
        val drmEventDispatcher = extra as E0.e_2
        if (drmEventDispatcher.a != index || !v0.t.a(drmEventDispatcher.b, mediaPeriodId)) {
            extra = E0.e_2(mediaSource.d.c, index, mediaPeriodId)
        }
        return true
    }

    /**
     * Both times d and e pass through mediaSource.w. If neither changes, the same object is
     * returned; otherwise a copy carries the other fields and the corrected times.
     */
    fun correctLoadData(loadData: M0.g_2, periodId: P0.A_2?): M0.g_2 {
        val mediaSource = source as P0.j_2
        val id = owner
        val startTime = loadData.d
        val correctedStart = mediaSource.w(id, startTime)
        val endTime = loadData.e
        val correctedEnd = mediaSource.w(id, endTime)
        if (correctedStart == startTime && correctedEnd == endTime) {
            return loadData
        }
        return M0.g_2(
            loadData.a,
            loadData.b,
            loadData.f as s0.o_2?,
            loadData.c,
            loadData.g,
            correctedStart,
            correctedEnd
        )
    }

    /**
     * A plugin whose tag equals any registered plugin's tag is rejected with an exception, even if
     * it is a different object.
     */
    fun addPlugin(plugin: w9.a_2) {
        val tag = plugin.a()
        val plugins = source as HashSet<w9.a_2>
        for (next in plugins) {
            if (tag.equals(next.a())) {
                throw RuntimeException("plugin with tag $tag is already exist")
            }
        }
        plugins.add(plugin)
    }

    override fun x(windowIndex: Int, periodId: P0.A_2?, loadData: M0.g_2) {
        if (updateDispatchers(windowIndex, periodId)) {
            (state as E0.e_2).m(correctLoadData(loadData, periodId))
        }
    }

    /**
     * offer does not block: with 20 messages pending it returns false, and the message is only
     * logged as dropped.
     */
    fun enqueueMessage(message: Message) {
        val queue = extra as LinkedBlockingDeque<Message>
        if (queue.offer(message))
            Log.d("SessionLifecycleClient", "Queued message " + message.what + ". Queue size " + queue.size)
        else
            Log.d("SessionLifecycleClient",
                "Failed to enqueue message " + message.what + ". Dropping.")
    }

    companion object {
        @Volatile
        @JvmField
        var instance: PushClient? = null

        /**
         * Double-checked locking on the class with a volatile field: only the first caller's
         * context is used, and later contexts are ignored.
         */
        @JvmStatic
        fun getInstance(context: Context): PushClient? {
            if (instance == null) {
                synchronized(PushClient::class.java) { if (instance == null) instance = PushClient(context) }
            }
            return instance
        }

        /**
         * Mode 0 is Context.MODE_PRIVATE. Every instance built from a Context reads and writes
         * this one file.
         */
        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences("mipush", 0)

        /**
         * Keeps messages whose what matches and returns the one with the greatest getWhen, or null
         * if none match. On ties the earlier list position wins, because only a strictly later
         * time replaces it: times 100, 300 and 300 return the first 300.
         */
        @JvmStatic
        fun findLatestMessage(client: PushClient, messages: ArrayList<*>, what: Int): Message? {
            val matching = ArrayList<Any?>()
            for (item in messages) {
                if ((item as Message).what == what) matching.add(item)
            }
            val iterator = matching.iterator()
            var latest: Any?
            if (!iterator.hasNext()) {
                latest = null
            } else {
                latest = iterator.next()
                if (iterator.hasNext()) {
                    var latestWhen: Long = (latest as Message).getWhen()
                    do {
                        val next = iterator.next()
                        val nextWhen: Long = (next as Message).getWhen()
                        if (latestWhen < nextWhen) {
                            latest = next
                            latestWhen = nextWhen
                        }
                    } while (iterator.hasNext())
                }
            }
            return latest as Message?
        }

        /**
         * Keys are collected first and removed afterwards, so the map is not changed while
         * iterating its entries. A value equal to now counts as expired, and every value must be a
         * Long for the cast to hold.
         */
        @JvmStatic
        fun removeExpired(now: Long, expirations: HashMap<Any?, Any?>) {
            val expiredKeys = ArrayList<Any?>()
            for (entry in expirations.entries) {
                val value = entry.value as Long
                if (value <= now) {
                    expiredKeys.add(entry.key)
                }
            }
            for (i in 0 until expiredKeys.size) {
                expirations.remove(expiredKeys[i])
            }
        }
    }
}
