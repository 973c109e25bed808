/*
 * Handles channel messages in three modes chosen by kind: mode 0 replies with an empty success,
 * mode 1 starts an HTTP request, and any other mode cancels a request by id. Mode 1 registers a
 * ResponseWriter under the request id in the host's requests map. It then builds an OkHttp request
 * from the request data and enqueues it on a client derived from the executor's client. Results
 * reach the caller through the task and HttpCallback, not through the immediate reply. Failures
 * raised while handling a message are turned into error details with NetUtils.toErrorDetails
 * before replying.
 */
package app.bridge

import http.ProgressRequestBody as L_2
import app.callback.HttpCallback
import app.httpdns.HttpDnsApiImpl
import io.flutter.plugin.common.BasicMessageChannel.Reply
import app.net2.ProgressDispatcher as ProgressListener
import app.bridge.ResponseWriter as RequestTask
import tasks.TaskConfig
import app.util3.CompatUtils
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import java.io.File
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Dispatches channel messages to the HTTP DNS API host.
 */
class HttpRequestHandler(
    private val host: HttpDnsApiHost,
    private val kind: Int
) : io.flutter.plugin.common.BasicMessageChannel.MessageHandler<Any?> {

    /**
     * Each branch casts the message to a list and reads positional arguments, so a message of
     * another shape throws a ClassCastException here rather than being answered.
     */
    override fun onMessage(message: Any?, reply: Reply<Any?>) {
        when (kind) {
            0 -> {
                val args = message as List<Any?>
                val first = args[0] as Long?
                val second = args[1] as Long?
                val result = try {
                    // Any Throwable from building the reply is turned into error details, so the
                    // caller always gets a reply.
                    CompatUtils.singletonList2(null)
                } catch (t: Throwable) {
                    app.net.NetUtils.toErrorDetails(t)
                }
                reply.reply(result)
            }
            1 -> {
                val requestData = (message as List<Any?>)[0] as HttpDnsRequestData
                // The reply is wrapped in a callback and handed to the task, so the outcome of the
                // HTTP call is delivered asynchronously.
                val callback = ReplyCallback(reply, 0)
                val api = host as HttpDnsApiImpl
                val executor: TaskConfig? = api.secondaryTask
                // Without a secondary task there is nothing to run the request on, so the caller
                // gets an error response with id -1 and ErrorCode.UNKNOWN.
                if (executor == null) {
                    val response = HttpDnsApiImpl.errorResponse(-1L, ErrorCode.UNKNOWN, "NetworkExecutor not set", null, null)
                    val error = Result.success(response).exceptionOrNull()
                    if (error != null) {
                        reply.reply(app.net.NetUtils.toErrorDetails(error))
                    } else {
                        reply.reply(CompatUtils.singletonList2(response))
                    }
                } else {
                    var requestId = requestData.requestId
                    // A random UUID is used when the caller supplies no request id, so every task
                    // has a key in api.requests.
                    if (requestId == null) {
                        requestId = UUID.randomUUID().toString()
                    }
                    val task = RequestTask(api.context, requestData, requestId, callback, api)
                    // The task is registered before any network work starts, so it stays in the
                    // map even when building the request fails below.
                    api.requests[requestId] = task

                    val headers = LinkedHashMap<String, String>()
                    // Entries with a null key or value are dropped; the LinkedHashMap keeps the
                    // caller's header order, and a repeated key keeps its last value.
                    requestData.headers?.forEach { (key, value) ->
                        if (key != null && value != null) {
                            headers[key as String] = value as String
                        }
                    }
                    // Missing timeouts default to 10000 ms for connecting and 30000 ms for both
                    // reading and writing.
                    val connectTimeout = requestData.connectTimeoutMs ?: 10000L
                    val timeout = requestData.timeoutMs ?: 30000L
                    val url = requestData.url
                    val method = requestData.method
                    val client = executor.client
                    var callId = ""
                    if (client == null) {
                        // With no client the error goes through the task, and callId keeps its
                        // initial value, which then becomes the task label.
                        task.onError(3, "HTTP client not initialized")
                    } else {
                        callId = UUID.randomUUID().toString()
                        try {
                            val builder = Request.Builder()
                            builder.url(url)
                            // The header name is matched case-insensitively, so "Content-Type" and
                            // "content-type" both count; without such a header the body is sent as
                            // form-urlencoded.
                            val contentType = headers.entries.firstOrNull { (key, _) ->
                                key.lowercase(Locale.getDefault()) == "content-type"
                            }?.value ?: "application/x-www-form-urlencoded"
                            // Uppercasing with Locale.ROOT lets "post" match "POST"; unknown
                            // methods fall back to GET.
                            val normalizedMethod = method.uppercase(Locale.ROOT)
                            val body = requestData.body
                            val uploadFilePath = requestData.uploadFilePath
                            when (normalizedMethod) {
                                "GET" -> builder.get()
                                "PUT" -> {
                                    // An upload file path takes precedence over an inline body;
                                    // with neither, an empty text/plain body is sent.
                                    val requestBody = if (uploadFilePath != null) {
                                        RequestBody.create(MediaType.parse(contentType), File(uploadFilePath))
                                    } else if (body != null) {
                                        RequestBody.create(MediaType.parse(contentType), body)
                                    } else {
                                        RequestBody.create(MediaType.parse("text/plain"), "")
                                    }
                                    // The body is wrapped in ProgressRequestBody together with a
                                    // ProgressDispatcher for the task; PUT passes 1 to the
                                    // dispatcher and POST passes 0.
                                    builder.method("PUT", L_2(1, requestBody, ProgressListener(task, 1)))
                                }
                                "POST" -> {
                                    val requestBody = if (uploadFilePath != null) {
                                        RequestBody.create(MediaType.parse(contentType), File(uploadFilePath))
                                    } else if (body != null) {
                                        RequestBody.create(MediaType.parse(contentType), body)
                                    } else {
                                        RequestBody.create(MediaType.parse("text/plain"), "")
                                    }
                                    builder.post(L_2(1, requestBody, ProgressListener(task, 0)))
                                }
                                "DELETE" -> builder.delete()
                                else -> builder.get()
                            }
                            // Headers are added after the body is chosen, so the Content-Type
                            // header is also sent explicitly alongside the body's media type.
                            for ((key, value) in headers) {
                                builder.addHeader(key, value)
                            }
                            // newBuilder derives a client with per-request timeouts while keeping
                            // the base client's other settings, so the shared client is not
                            // changed.
                            val requestClient = client.newBuilder()
                                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                                .build()
                            val call = requestClient.newCall(builder.build())
                            // The call is stored under callId before it is enqueued, so it can be
                            // found while it is in flight.
                            executor.requests[callId] = call
                            call.enqueue(HttpCallback(executor, callId, task))
                        } catch (e: Exception) {
                            // An invalid URL or unreadable body fails here, and the error goes to
                            // the task instead of the channel reply.
                            task.onError(3, e.message ?: "Request creation failed")
                        }
                    }
                    task.label = callId
                }
            }
            else -> {
                // The request id is the only argument, and the cancellation itself is delegated to
                // HttpDnsApiImpl.cancelRequest.
                val requestId = (message as List<Any?>)[0] as String

                val result = try {
                    (host as HttpDnsApiImpl).cancelRequest(requestId)
                    CompatUtils.singletonList2(null)
                } catch (t: Throwable) {
                    app.net.NetUtils.toErrorDetails(t)
                }
                reply.reply(result)
            }
        }
    }
}
