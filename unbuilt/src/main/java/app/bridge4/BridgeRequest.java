/*
 * Adapts a Flutter MethodCall to BaseRequest. Parameters, the method name and the transactionId
 * check are all read from the call. Responses go through one ResultAdapter per request, which
 * wraps the channel Result.
 */
package app.bridge4;

import adapter.ResultAdapter;

import app.service.BaseRequest;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.Result;

public final class BridgeRequest extends BaseRequest {

    public final MethodCall source;
    public final ResultAdapter adapter;

    public BridgeRequest(MethodCall method, Result call) {
        super(10);
        this.source = method;
        this.adapter = new ResultAdapter(call);
    }

    @Override
    public final Object getParam(final String key) {
        return this.source.argument(key);
    }

    @Override
    public final String getMethodName() {
        return this.source.method;
    }

    @Override
    public final BridgeCallback getResponse() {
        return this.adapter;
    }

    @Override
    public final boolean hasTransactionId() {
        return this.source.hasArgument("transactionId");
    }

}
