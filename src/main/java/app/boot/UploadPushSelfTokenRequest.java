/*
 * Coroutine body that sends a token as a URL-encoded form to the uploadPushSelfToken path under
 * ResultAdapter.baseUrl, with the session id as a header, and answers a Flutter message channel
 * with the result. Unlike the other request bodies, it builds the payload itself from the captured
 * token instead of taking a ready RequestBody. invoke copies the lambda through create and runs
 * invokeSuspend once. That method never suspends: it blocks on OkHttp's execute and then replies
 * once through the callback's sink, unless an I/O error is thrown first.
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
import java.util.ArrayList;

/**
 * The $-prefixed fields hold the token, session id, client and callback captured at construction,
 * and create copies each of them into the new instance.
 */
public final class UploadPushSelfTokenRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $token;
    public final String $sessionId;
    public final ResultAdapter $client;
    public final ReplyCallback $callback;

    public UploadPushSelfTokenRequest(String token, String sessionId, ResultAdapter client, ReplyCallback callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$token = token;
        this.$sessionId = sessionId;
        this.$client = client;
        this.$callback = callback;
    }

    /**
     * value is ignored. The copy keeps the same token, session id, client and callback and is
     * bound to the new continuation.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        ResultAdapter client = this.$client;
        ReplyCallback callback = this.$callback;
        return new UploadPushSelfTokenRequest(this.$token, this.$sessionId, client, callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure; invoke passes Unit, so the first run
        // continues.
        ResultKt.throwOnFailure(result);
        // Form body with the single field "selfToken", both name and value URL-encoded.
        ArrayList names = new ArrayList();
        ArrayList values = new ArrayList();
        String token = this.$token;
        names.add("selfToken");
        values.add(token);
        // Only index 0 of each list is read, so the lists must hold exactly the one name and value
        // added just above. FormBody also supplies the form content type.
        FormBody formBody = new FormBody.Builder().add((String) names.get(0), (String) values.get(0)).build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(ResultAdapter.baseUrl + "/cosmos_middleware/demo/uploadPushSelfToken");
        requestBuilder.header("sessionId", this.$sessionId);
        // The order of these builder calls doesn't affect the request; both the header and the
        // POST method apply to the one built below.
        requestBuilder.method("POST", formBody);
        Request request = requestBuilder.build();
        OkHttpClient httpClient = (OkHttpClient) this.$client.httpClient;
        Response response;
        try {
            // Blocks the calling thread for the network round trip. An IOException is rethrown
            // unchecked, so the sink gets no reply in that case.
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
            // A non-2xx response is closed without reading its body, which releases the
            // connection.
            response.close();
            Throwable error = lang.ResultUtils.exceptionOrNull("error");
            if (error != null) {
                sink.reply(NetUtils.toErrorDetails(error));
            } else {
                sink.reply(CompatUtils.singletonList2("error"));
            }
        } else {
            // If the response has no body, body remains "error" and that text is what gets
            // replied.
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                try {
                    // string() reads the full body into memory and closes it, so this branch needs
                    // no explicit close.
                    body = responseBody.string();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            // A throwable from exceptionOrNull is turned into error details for the reply;
            // otherwise the reply is a one-element list holding the text.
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
        // Every call runs on a fresh copy. Because nothing suspends, the returned value is always
        // Unit once the reply has been attempted.
        UploadPushSelfTokenRequest uploadPushSelfTokenRequest = (UploadPushSelfTokenRequest) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        uploadPushSelfTokenRequest.invokeSuspend(unit);
        return unit;
    }
}
