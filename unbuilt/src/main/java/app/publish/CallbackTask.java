/*
 * A callback with two modes set by the constructor used. Kind 0 carries a name and a message and
 * passes them, with a successful JSON reply, to PublishManager.handleResponse. Kind 1 carries a
 * Request and a ForegroundHolder, reports the holder's name and the request's app id, and releases
 * the request through MwcFactory after success or failure.
 */
package app.publish;

import app.callback.Callback;

import app.mwc.MwcFactory;

import app.foreground.ForegroundHolder;

import app.request.Request;

import java.io.Serializable;

import org.json.JSONObject;

public final class CallbackTask extends Callback {

    public final int kind;
    /**
     * data and owner hold different types per kind, and the casts in the handlers depend on kind
     * matching the constructor that filled them.
     */
    public final Serializable data;
    public final Object owner;

    public CallbackTask(Object obj, String name, String message) {
        super(obj);
        this.kind = 0;
        this.data = message;
        this.owner = name;
    }

    public CallbackTask(Request request, ForegroundHolder holder, Object obj) {
        super(obj);
        this.kind = 1;
        this.data = holder;
        this.owner = request;
    }

    @Override
    public final void onFailure(String response) {
        switch (this.kind){
            case 0:{
                // A kind-0 failure needs no cleanup, because there is no request to release.
                break;
            }
            default:{
                Request request = (Request) this.owner;
                MwcFactory.releaseRequest(request);
                break;
            }
        }
    }

    private void ignore(String response){

    }

    @Override
    public final void onSuccess(JSONObject json) {
        switch (this.kind){
            case 0:{
                PublishManager.handleResponse((String)this.owner,(String)this.data,json);
                break;
            }
            default:{
                Request request = (Request)this.owner;
                // handleResponse reads the request's info before the request is released on the
                // next line.
                PublishManager.handleResponse((String)((ForegroundHolder)this.data).name,(String)request.getInfo().appId,json);
                MwcFactory.releaseRequest(request);
                break;
            }
        }
    }
}
