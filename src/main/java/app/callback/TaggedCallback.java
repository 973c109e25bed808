/*
 * Handles the tracker's OkHttp request: failures, non-2xx and bodyless replies are only logged
 * through TrackerUtils, and a good reply's whole body goes as text to task.onResult.
 */
package app.callback;

import app.core.TrackerUtils;
import app.task.TaskConfig;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Kind 11: the tracker-bridge request callback; a successful reply's body goes to the task's onResult. */
public final class TaggedCallback implements Callback {
    public final int kind;
    public final TaskConfig task;

    public TaggedCallback(int kind, TaskConfig task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        TrackerUtils.logError(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // try-with-resources closes the body on every path, including the early return.
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                TrackerUtils.logError(new IOException("element configs: HTTP " + response.code()));
                return;
            }
            task.onResult(body.string());
        }
    }
}
