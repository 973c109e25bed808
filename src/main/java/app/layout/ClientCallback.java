package app.layout;

import app.photon.im.ScopedClientHolder;
import channel.FlutterError;
import com.galravan.photon.im.PhotonIMClient;
import kotlin.jvm.functions.Function1;
import lang.ResultUtils;

/**
 * Hands the IM client's answer to a pigeon reply (a ReplyCallback): kind 5 answers null on success (the messenger
 * calls return nothing), and an error with the client's code and message otherwise.
 */
public final class ClientCallback implements PhotonIMClient.SendCallback {
    public final int kind;
    public final ScopedClientHolder holder;
    public final Function1 callback;

    public ClientCallback(int kind, ScopedClientHolder holder, Function1 callback) {
        this.kind = kind;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String message) {
        if (code == PhotonIMClient.CODE_OK) {
            callback.invoke(ResultUtils.box(null));
        } else {
            callback.invoke(ResultUtils.box(kotlin.ResultKt.createFailure(new FlutterError(String.valueOf(code), message, null))));
        }
    }
}
