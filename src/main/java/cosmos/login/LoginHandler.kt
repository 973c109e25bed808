/*
 * Handles one channel message for the carrier login flow, picked by the fixed kind: debug flag,
 * configuration, AuthManager init, number prefetch and login. Every branch treats context as an
 * SdkClient, and branches 0 and 3 also treat its config as an AuthConfig. Synchronous branches
 * reply at once with a one-element list or with describeThrowable of the error. The prefetch and
 * login branches store their ReplyCallback on the client before calling AuthManager with a
 * LoginListener over the same client. They clear it and reply with an error only if the call
 * throws.
 */
package cosmos.login

import android.text.TextUtils
import app.bridge.ReplyCallback
import authsetup.AuthConfig
import authsetup.AuthParams
import io.flutter.plugin.common.BasicMessageChannel
import com.galravan.authlib.AuthManager
import loginapi.describeThrowable
import loginsdk.SdkClient

/**
 * kind selects one branch for the lifetime of the handler; every kind above 4 runs the login
 * branch.
 */
class LoginHandler(
    val context: LoginContext,
    val kind: Int,
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, callback: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            0 -> {
                val args = message as List<*>
                val enable = args[0] as Boolean
                val data = try {
                    ((context as SdkClient).config as AuthConfig).debug = enable
                    listOf<Any?>(null)
                } catch (e: Throwable) {
                    describeThrowable(e)
                }
                callback.reply(data)
            }

            1 -> {
                val args = message as List<*>
                // The flag is read but not applied.
                val enable = args[0] as Boolean
                val data = try {
                    listOf<Any?>(null)
                } catch (e: Throwable) {
                    describeThrowable(e)
                }
                callback.reply(data)
            }

            2 -> {
                val args = message as List<*>
                val appId = args[0] as String
                val appKey = args[1] as String
                val operatorType = args[2] as SDKCosmosOperatorsType
                val vendor = args[3] as String?
                val data = try {
                    (context as SdkClient).configure(appId, appKey, operatorType)
                    listOf<Any?>(null)
                } catch (e: Throwable) {
                    describeThrowable(e)
                }
                callback.reply(data)
            }

            // appId is written to the config before the empty check. The two
            // IllegalStateExceptions below are replied as errors through the sink.
            3 -> {
                val args = message as List<*>
                val appId = args[0] as String
                // Errors in this branch are sent through reply.sink, not through callback
                // directly.
                val reply = ReplyCallback(callback, 19)
                val c = context as SdkClient
                val config = c.config as AuthConfig
                // 初始化
                config.appId = appId
                val authManager = AuthManager.getInstance()
                if (TextUtils.isEmpty(config.appId)) {
                    reply.sink.reply(describeThrowable(IllegalStateException("appId must't be null")))
                    return
                }
                // Neither early return changes the client, whereas an init that returns -1 below
                // still stores its code in c.resultCode.
                val appContext = config.context ?: run {
                    reply.sink.reply(describeThrowable(IllegalStateException("context must't be null")))
                    return
                }
                val params = AuthParams()
                params.appId = config.appId
                params.cmccAppId = config.cmccAppId
                params.cmccAppKey = config.cmccAppKey
                params.cuccAppId = config.cuccAppId
                params.cuccAppKey = config.cuccAppKey
                params.ctccAppId = config.ctccAppId
                params.ctccAppKey = config.ctccAppKey
                // The init timeout is fixed at 8000 here, and the app context is taken from the
                // config's context rather than from the handler.
                params.timeout = 8000
                params.debug = config.debug
                params.context = appContext.applicationContext
                val resultCode = authManager.init(params)
                // The code is stored before it is checked, so c.resultCode holds -1 after a failed
                // init.
                c.resultCode = resultCode
                val callback2 = reply.sink
                // Only -1 is treated as failure; any other code replies with true.
                if (resultCode == -1) {
                    val e = Result.failure<Any?>(IllegalStateException("初始化失败，找不到运营商信息")).exceptionOrNull()
                    if (e != null) {
                        callback2.reply(describeThrowable(e))
                    } else {
                        callback2.reply(listOf<Any?>(null))
                    }
                    return
                }
                val success = true
                val e2 = Result.success(success).exceptionOrNull()
                if (e2 != null) {
                    callback2.reply(describeThrowable(e2))
                } else {
                    callback2.reply(listOf<Any?>(success))
                }
            }

            4 -> {
                val args2 = message as List<*>
                // Seconds are scaled before truncation, so 2.7 becomes 2700 ms.
                val seconds = args2[0] as Double
                val reply = ReplyCallback(callback, 18)
                val c2 = context as SdkClient
                // The reply is stored before offerNumber runs; if the call throws, it is cleared
                // again, so a later call starts without a stale reply.
                c2.offerCallback = reply
                try {
                    AuthManager.getInstance()
                        .offerNumber(LoginListener(c2), (seconds * 1000).toLong())
                } catch (ex: Exception) {
                    // Only Exception is caught here, so an Error thrown by offerNumber passes out
                    // of onMessage with no reply.
                    ex.printStackTrace()
                    c2.offerCallback = null
                    val e3 = Result.failure<Any?>(ex).exceptionOrNull()
                    val sink = reply.sink
                    if (e3 != null) {
                        sink.reply(describeThrowable(e3))
                        return
                    }
                    sink.reply(listOf<Any?>(null))
                }
            }

            else -> {
                val reply = ReplyCallback(callback, 20)
                val c3 = context as SdkClient
                // Login uses a fixed 3000 ms timeout and, like kind 4, stores its reply on the
                // client before the call and clears it when the call throws.
                c3.loginCallback = reply
                try {
                    AuthManager.getInstance().loginAuth(LoginListener(c3), 3000L)
                } catch (ex2: Exception) {
                    ex2.printStackTrace()
                    c3.loginCallback = null
                    val e4 = Result.failure<Any?>(ex2).exceptionOrNull()
                    val callback2 = reply.sink
                    if (e4 != null) {
                        callback2.reply(describeThrowable(e4))
                    } else {
                        callback2.reply(listOf<Any?>(null))
                    }
                }
            }
        }
    }
}
