/*
 * Coroutine body that walks the JSON array in holder.target, downloads each listed package one
 * after another and logs each outcome under the task's name. It returns Unit when the list is
 * done; if target is not a JSONArray, nothing is downloaded.
 */
package offline;

import app.offline.OfflinePackageUtils;
import app.offline.ResourceRequest;
import com.galravan.mdlog.MDLog;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Background job of one offline downloader: downloads each package of the web config's list (holder.target, items
 * {bid, url}) as the bridge's update does, without an update check.
 */
public final class OfflineCallback implements Function2<Object, Continuation<? super Unit>, Object> {
    public final OfflineTask task;
    public final Object continuation;
    public final OfflineRequest holder;

    public OfflineCallback(OfflineTask task, Object continuation, OfflineRequest holder) {
        this.task = task;
        this.continuation = continuation;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> completion) {
        JSONArray list = holder.target instanceof JSONArray ? (JSONArray) holder.target : null;
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            String bid = item != null ? item.optString("bid") : "";
            String url = item != null ? item.optString("url") : "";
            // Entries that are not objects, or that lack a non-empty bid or url, are skipped; for
            // example {"bid":"a"} with no url is passed over.
            if (bid.isEmpty() || url.isEmpty()) {
                continue;
            }
            Object result = OfflinePackageUtils.downloadPackage(new ResourceRequest(0, 10086L, 0L, bid, url, null, null));
            // This logs, for example, "downloadMk a: <result>"; the result is only logged,
            // whatever it is, and the loop goes on to the next entry.
            MDLog.i("OfflineDownloader", "%s %s: %s", task.name, bid, result);
        }
        return Unit.INSTANCE;
    }
}
