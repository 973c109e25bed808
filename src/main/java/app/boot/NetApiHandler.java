/*
 * Answers one NetApi Flutter channel per instance, where method picks which request object is
 * built from the decoded argument list. Map arguments become JSON request bodies, the push call
 * passes its token string as is, and each request also gets the session id, the shared adapter and
 * a reply callback. The request runs as a coroutine on the IO dispatcher, and the exception
 * handler replies "error", so the Dart caller is answered even when the request throws.
 */
package app.boot;

import adapter.ResultAdapter;

import app.bridge.ReplyCallback;
import app.util3.CompatUtils;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * The app_boot NetApi channels: 0 requestImToken(params, sessionId), 1 joinGroup(params,
 * sessionId), 2 registerPushToken(token, sessionId). Each posts to the gateway off the main thread
 * and replies with the response body, or "error" when the call fails or is refused.
 */
public final class NetApiHandler implements BasicMessageChannel.MessageHandler<Object> {
    public final ResultAdapter adapter;
    public final int method;

    public NetApiHandler(ResultAdapter adapter, int method) {
        this.adapter = adapter;
        this.method = method;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        List args = (List) message;
        // The session id is always the second argument, whatever the method.
        String sessionId = (String) args.get(1);
        ReplyCallback callback = new ReplyCallback(reply, 10);
        Function2 request;
        switch (method) {
            case 0:
                request = new GetImTokenRequest(jsonBody((Map) args.get(0)), sessionId, adapter, callback, null);
                break;
            case 1:
                request = new JoinGroupRequest(jsonBody((Map) args.get(0)), sessionId, adapter, callback, null);
                break;
            // Any method other than 0 or 1 is handled as the push-token call, whose first argument
            // is a string rather than a map.
            default:
                request = new UploadPushSelfTokenRequest((String) args.get(0), sessionId, adapter, callback, null);
                break;
        }
        // A request that throws (no connection, timeout) replies "error" too.
        CoroutineExceptionHandler onFailure = CoroutineExceptionHandlerKt.CoroutineExceptionHandler(
                (context, error) -> {
                    reply.reply(CompatUtils.singletonList2("error"));
                    return kotlin.Unit.INSTANCE;
                });
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO().plus(onFailure), CoroutineStart.DEFAULT, request);
    }

    private static RequestBody jsonBody(Map params) {
        // Serialises the parameter map as a JSON object string, sent with a UTF-8 JSON content
        // type.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
    }
}
