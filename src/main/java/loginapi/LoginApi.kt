package loginapi

import android.util.Log

/** A Pigeon error reply: the exception's class name, its text and its cause with the stack trace. */
fun describeThrowable(e: Throwable): List<Any?> =
    listOf(e.javaClass.simpleName, e.toString(), "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
