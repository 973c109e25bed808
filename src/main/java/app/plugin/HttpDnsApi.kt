package app.plugin

import app.util3.CompatUtils

/** Pigeon error reply of the HttpDns API: the Throwable as [toString, class name, cause and stack trace]. */
fun wrapToHttpDnsException(exception: Throwable): List<Any?> = CompatUtils.describeThrowable(exception)
