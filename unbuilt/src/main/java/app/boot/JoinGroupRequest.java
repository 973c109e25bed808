package app.boot;

import Qc.Q_2;
import app.bridge.ReplyCallback;
import app.core.ResultChecker;
import app.mk.bootstrap.MethodResult;
import app.network.ResultAdapter;
import app.platform.SupportUtils;
import app.util3.CompatUtils;

/**
 * Coroutine block that posts a prebuilt body to the joinGroup endpoint with a sessionId header. It
 * replies exactly once through the callback's sink.
 */
public final class JoinGroupRequest extends oc.h_2 implements vc.p_2 {
    public final Qc.K_2 $body;
    public final String $sessionId;
    public final ResultAdapter $client;
    public final ReplyCallback $callback;

    public JoinGroupRequest(Qc.K_2 body, String sessionId, ResultAdapter client, ReplyCallback callback, mc.c_2 continuation) {
        super(2, continuation);
        this.$body = body;
        this.$sessionId = sessionId;
        this.$client = client;
        this.$callback = callback;
    }

    @Override
    public final mc.c_2 f(Object value, mc.c_2 continuation) {
        ResultAdapter client = this.$client;
        ReplyCallback callback = this.$callback;
        return new JoinGroupRequest(this.$body, this.$sessionId, client, callback, continuation);
    }

    @Override
    public final Object i(Object result) {
        nc.a_2 coroutineSingletons = nc.a_2.COROUTINE_SUSPENDED;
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
        MethodResult sink = callback.sink;
        // Replies with the response body, or "error" when the call did not succeed.
        if (!isSuccessful) {
            Throwable error = hc.h_2.a("error");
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
            Throwable error = hc.h_2.a(body);
            if (error != null) {
                sink.reply(SupportUtils.describeException(error));
            } else {
                sink.reply(CompatUtils.singletonList2(body));
            }
        }
        return hc.l_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        JoinGroupRequest joinGroupRequest = (JoinGroupRequest) f(scope, (mc.c_2) continuation);
        hc.l_2 unit = hc.l_2.a;
        joinGroupRequest.i(unit);
        return unit;
    }
}
