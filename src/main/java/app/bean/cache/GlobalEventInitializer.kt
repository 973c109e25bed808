/*
 * Runs global startup: initializes the event center, registers global events, posts a
 * GlobalInitEvent and initializes modules, logging any failure, then runs GotoManager.init on the
 * AppDispatchers dispatcher.
 */
package app.bean.cache

import app.coroutines.AppDispatchers
import app.eventbus.EventCenter
import app.events.GlobalInitEvent
import app.module.Modules
import app.web2.WebViewUtils as ZipProxy

import com.galravan.mdlog.MDLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.initGlobalEvents() {
    try {
        EventCenter.getInstance().init()
        GlobalEvents.register()
        EventCenter.getInstance().post(GlobalInitEvent())
        Modules.init(ZipProxy.application)
    } catch (e: Throwable) {
        MDLog.printErrStackTrace("GlobalEventAdapter", e)
    }
    // Runs even when the block above threw, since the catch only logs.
    val uiInitScope = AppDispatchers.dispatcher()
    withContext(uiInitScope) {
        GotoManager.init()
    }
}
