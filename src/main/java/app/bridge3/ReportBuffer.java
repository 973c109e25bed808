/*
 * Drains a shared static list of pending requests. Entries that are old enough are converted into
 * RequestRecord objects, trimmed for size and removed from the list. The batch is then passed
 * toward the cache module's repository once its channel is initialised.
 */
package app.bridge3;

import app.cache5.CacheManager;
import app.cache5.CacheModule;
import app.cache5.PageRepositoryBinder;
import app.cache5.RequestRecord;
import app.permissions.PluginHandler;

import com.galravan.mdlog.MDLog;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ReportBuffer {

    public static final ArrayList<PendingRequest> pendingEntries = new ArrayList<>();

    public static void flushPending() {
        final ArrayList<RequestRecord> claimed = new ArrayList<>();
        // Removal goes through the iterator, so the list can shrink during the loop without a
        // ConcurrentModificationException.
        for (final Iterator<PendingRequest> iterator = pendingEntries.iterator(); iterator.hasNext(); ) {
            final PendingRequest item = iterator.next();
            // Only entries at least 3 seconds old are flushed.
            if (System.currentTimeMillis() - item.createdAt < 3000L) continue;
            final RequestRecord entity = new RequestRecord();
            entity.sid = item.requestId;
            entity.uid = item.userId;
            entity.reqTime = item.requestTime;
            entity.totalTimes = item.totalTime;
            entity.url = item.url;
            // Params that are null or longer than 300 characters fall back to params.toString(); a
            // 400-character string therefore stores the params form instead.
            entity.reqParams = item.requestParams == null || item.requestParams.length() > 300 ? item.params.toString() : item.requestParams;
            // Responses that are null or longer than 500 characters are stored as an empty string.
            entity.respData = item.responseContent == null || item.responseContent.length() > 500 ? "" : item.responseContent;
            claimed.add(entity);
            iterator.remove();
        }
        MDLog.e("tlrk", "cacheSize: " + pendingEntries.size() + " insert size : " + claimed.size());
        final PluginHandler extHandler = CacheManager.executor;
        // The channel is initialised only when at least one entry was claimed.
        if (claimed.size() > 0) {
            extHandler.initChannel();
            if (extHandler.target != null) {
                final PageRepositoryBinder repository = ((CacheModule) extHandler.module).repository;
                final Iterator<RequestRecord> itemIt = claimed.iterator();
                if (itemIt.hasNext()) {
                    final RequestRecord entity = itemIt.next();
                    new ArrayList<>();
                    new ArrayList<>();
                    final String url = entity.url;
                    // Reaching this point always ends in a NullPointerException.
                    throw null;
                }
            }
        }
    }
}
