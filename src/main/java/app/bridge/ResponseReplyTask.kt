package app.bridge

/**
 * A task posted to the main thread. Kind 4: hands a finished HTTP-DNS response to its writer's
 * reply callback as a successful Result.
 */
class ResponseReplyTask(private val kind: Int, private val target: Any?, private val value: Any?) : Runnable {
    override fun run() {
        when (kind) {
            4 -> (target as ResponseWriter).callback.invoke(Result.success(value))
        }
    }
}
