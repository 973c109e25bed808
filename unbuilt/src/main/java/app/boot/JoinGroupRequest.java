package app.boot;

import Qc.Q_2;
import app.bridge.ReplyCallback;
import app.core.ResultChecker;
import io.flutter.plugin.common.BasicMessageChannel.Reply;
import app.network.ResultAdapter;
import app.platform.SupportUtils;
import app.util3.CompatUtils;

/**
 * Coroutine block that posts a prebuilt body to the joinGroup endpoint with a sessionId header. It
 * replies exactly once through the callback's sink.
 */
public final class JoinGroupRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final Qc.K_2 $body;
    public final String $sessionId;
    public final ResultAdapter $client;
    public final ReplyCallback $callback;

    public JoinGroupRequest(Qc.K_2 body, String sessionId, ResultAdapter client, ReplyCallback callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$body = body;
        this.$sessionId = sessionId;
        this.$client = client;
        this.$callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        ResultAdapter client = this.$client;
        ReplyCallback callback = this.$callback;
        return new JoinGroupRequest(this.$body, this.$sessionId, client, callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any request is built.
        ResultChecker.throwOnFailure(result);
        Qc.I_2 requestBuilder = new Qc.I_2();
        requestBuilder.g("https://gateway.example/cosmos_middleware/demo/joinGroup");
        requestBuilder.d("POST", this.$body);
        requestBuilder.c.c("sessionId", this.$sessionId);
        Qc.J_2 request = requestBuilder.b();
        Qc.D_2 httpClient = (Qc.D_2) this.$client.httpClient;
        Qc.O_2 response = Qc.H_2.e(httpClient, request).c();
        boolean isSuccessful = response.b();
        ReplyCallback callback = this.$callback;
        // body starts as "error", so a successful response with no body also replies "error".
        String body = "error";
        Reply sink = callback.sink;
        // Replies with the response body, or "error" when the call did not succeed.
        if (!isSuccessful) {
            Throwable error = ("error" instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) "error").exception : null);
            if (error != null) {
                sink.reply(SupportUtils.describeException(error));
            } else {
                sink.reply(CompatUtils.singletonList2("error"));
            }
        } else {
            Q_2 responseBody = response.g;
            if (responseBody != null) {
                body = responseBody.k();
            }
            Throwable error = (body instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) body).exception : null);
            if (error != null) {
                sink.reply(SupportUtils.describeException(error));
            } else {
                sink.reply(CompatUtils.singletonList2(body));
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        JoinGroupRequest joinGroupRequest = (JoinGroupRequest) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        joinGroupRequest.invokeSuspend(unit);
        return unit;
    }
}
