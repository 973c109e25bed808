package app.bridge4;

import adapter.ResultAdapter;

import app.service.BaseRequest;

import zb.o_2;
import zb.q_2;

public final class BridgeRequest extends BaseRequest {

    public final o_2 source;
    public final ResultAdapter adapter;

    public BridgeRequest(o_2 method, q_2 call) {
        super(10);
        this.source = method;
        this.adapter = new ResultAdapter(call);
    }

    @Override
    public final Object getParam(final String key) {
        return this.source.a(key);
    }

    @Override
    public final String getMethodName() {
        return this.source.a;
    }

    @Override
    public final BridgeCallback getResponse() {
        return this.adapter;
    }

    @Override
    public final boolean hasTransactionId() {
        return this.source.b("transactionId");
    }

}
