package app.executor;

import app.media.MediaPlayerWrapper;
import upload.UploadRequest;

import org.json.JSONObject;

/** Kind 2: the timeout of a China Unicom request; answers it with a timeout error unless the gateway answered first. */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final int type;
    public final UploadRequest request;

    public DelayedTask(int kind, int type, UploadRequest request) {
        this.kind = kind;
        this.type = type;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject();
            json.put("resultCode", 410020);
            json.put("resultMsg", "请求超时");
            json.put("resultData", "");
            json.put("seq", MediaPlayerWrapper.newSequenceId());
            request.callback.onResult(json.toString());
        } catch (Exception ignored) {
        }
    }
}
