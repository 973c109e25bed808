package app.bean.cache

import app.dispatch.AppDispatchers
import app.eventbus.EventCenter
import app.events.GlobalInitEvent
import app.module.Modules
import app.proxy.ZipProxy

import com.galravan.mdlog.MDLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.initGlobalEvents() {
    // A failure in any step is logged and skips the later steps, but GotoManager.init still runs
    // on the UI dispatcher.
    try {
        EventCenter.getInstance().init()
        GlobalEvents.register()
        EventCenter.getInstance().post(GlobalInitEvent())
        Modules.init(ZipProxy.application)
    } catch (e: Throwable) {
        MDLog.printErrStackTrace("GlobalEventAdapter", e)
    }
    val uiInitScope = AppDispatchers.ui()
    withContext(uiInitScope) {
        GotoManager.init()
    }
}
