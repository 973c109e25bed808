/*
 * Coroutine body that posts a caller-supplied request body to the joinGroup path under
 * ResultAdapter.baseUrl, with the session id as a header, and reports the result over a Flutter
 * message channel. invoke builds a fresh copy through create and runs invokeSuspend once. That
 * method never suspends: it waits on OkHttp's blocking execute and then replies once through the
 * callback's sink, unless an I/O error propagates first.
 */
package app.boot;

import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.FormBody;
import java.io.IOException;
import java.io.UncheckedIOException;
import app.bridge.ReplyCallback;
import kotlin.ResultKt;
import io.flutter.plugin.common.BasicMessageChannel.Reply;
import adapter.ResultAdapter;
import app.net.NetUtils;
import app.util3.CompatUtils;

/**
 * The $-prefixed fields are the values captured when the lambda was made; create passes them on to
 * every new instance.
 */
public final class JoinGroupRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RequestBody $body;
    public final String $sessionId;
    public final ResultAdapter $client;
    public final ReplyCallback $callback;

    public JoinGroupRequest(RequestBody body, String sessionId, ResultAdapter client, ReplyCallback callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$body = body;
        this.$sessionId = sessionId;
        this.$client = client;
        this.$callback = callback;
    }

    /**
     * value is unused. Only the continuation changes between the original and the copy.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        ResultAdapter client = this.$client;
        ReplyCallback callback = this.$callback;
        return new JoinGroupRequest(this.$body, this.$sessionId, client, callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the coroutine resumed with a failure; invoke always supplies Unit, so the
        // first run continues.
        ResultKt.throwOnFailure(result);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(ResultAdapter.baseUrl + "/cosmos_middleware/demo/joinGroup");
        requestBuilder.method("POST", this.$body);
        requestBuilder.header("sessionId", this.$sessionId);
        Request request = requestBuilder.build();
        OkHttpClient httpClient = (OkHttpClient) this.$client.httpClient;
        Response response;
        try {
            // This call holds the current thread until the server answers. An IOException becomes
            // an UncheckedIOException, and no reply is sent for it.
            response = httpClient.newCall(request).execute();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        boolean isSuccessful = response.isSuccessful();
        ReplyCallback callback = this.$callback;
        String body = "error";
        Reply sink = callback.sink;
        // Replies with the response body, or "error" when the call did not succeed.
        if (!isSuccessful) {
            // A non-2xx response is closed without reading its body, which frees the underlying
            // connection.
            response.close();
            Throwable error = lang.ResultUtils.exceptionOrNull("error");
            if (error != null) {
                sink.reply(NetUtils.toErrorDetails(error));
            } else {
                sink.reply(CompatUtils.singletonList2("error"));
            }
        } else {
            // A missing body leaves body at "error", so the reply then carries that text.
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                try {
                    // string() buffers the entire body and closes it, which is why no explicit
                    // close follows on this branch.
                    body = responseBody.string();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            // When exceptionOrNull returns a throwable, the reply becomes its error details;
            // otherwise the reply is a one-element list with the text.
            Throwable error = lang.ResultUtils.exceptionOrNull(body);
            if (error != null) {
                sink.reply(NetUtils.toErrorDetails(error));
            } else {
                sink.reply(CompatUtils.singletonList2(body));
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation works on its own copy. Since the body never suspends, this always
        // returns Unit after the reply attempt.
        JoinGroupRequest joinGroupRequest = (JoinGroupRequest) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        joinGroupRequest.invokeSuspend(unit);
        return unit;
    }
}
