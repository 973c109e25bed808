/*
 * Declares event, user-event and exception logging calls. Each event call takes either an optional
 * parameter map or a string plus one nullable value.
 */
package com.talvetra.android.router.momo.util

interface FabricLoggerRouter{
    fun logEvent(event: String, params: Map<String?, Any>? = null)
    fun logUserEvent(event: String, params: Map<String?, Any>? = null)

    fun logEvent(event: String, pairs:String, other: Any?)
    fun logUserEvent(event: String, pairs:String, other: Any?)


    fun logException(ex:Throwable)

}
