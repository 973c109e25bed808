/*
 * Handler whose behaviour is fixed by mode: 0 stops a service after a timeout, 1 runs a DbWorker's
 * per-key record queue and bridge-call logging, and any other value relays dialog button messages.
 * In mode 1, message 100 looks up or creates the DbEntry for a task's key, filters out blocked or
 * disabled entries, appends the task to the worker's pending map and lets postBatch post a
 * snapshot to TaskHub. Message 101 drops a key, 102 routes a url error to its key, and 103 to 105
 * buffer bridge calls, attach their results and upload stored rows. The worker's pending and
 * entries maps are the state shared with it.
 */
package app.push;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.galravan.mdlog.MDLog;
import com.xiaomi.mipush.sdk.BaseService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.blacklist.UrlBlacklist;
import bridge.BridgeCallRecord;
import app.bridge3.BridgeCallResult;
import app.bridge3.ReportBuffer;
import cache.BridgeCallColumns;
import cache.BridgeCallTable;
import cache.BridgeLogStore;
import app.cache5.CacheModule;
import cache.CacheRow;
import db.DbBatchTask;
import db.DbEntry;
import db.DbTask;
import db.DbWorker;
import errors.Errors;
import app.diagnostics.util.ChannelEvent;
import fep.FeatureFlags;
import logging.Logger;
import app.cache5.CacheManager;
import query.QueryBuilder;
import app.push.dispatch.LogBuilder;
import schema.ColumnRef;
import sql.Condition;
import storage.KvStore;
import tasks.TaskHub;
import text.StringUtils;

public final class JobHandler extends Handler {
    /**
     * Weak reference, so the handler does not keep its owner alive: a service in mode 0, a
     * DbWorker in mode 1, a dialog otherwise. It is assigned from outside, never by a constructor.
     */
    public WeakReference target;
    /**
     * Hands the queued records of a database task over for processing.
     *
     * Resolves the DB entry for the task's config key, checks whether logging is
     * enabled for it, and submits a DbBatchTask holding a snapshot of the given
     * list (which is cleared) to the task hub.
     *
     * @param dbTask the DbTask whose config key and flags drive dispatch
     * @param list the queued records; cleared after being copied for dispatch
     */
    public void postBatch(DbTask dbTask, List list) {
        boolean isLogEnabled;
        DbEntry dbEntry;
        // Silently does nothing if the worker has been collected, the key is empty, or the entry
        // is missing or has no url.
        if (this.target != null && this.target.get() != null) {
            DbWorker dbWorker2 = (DbWorker) this.target.get();
            if (dbWorker2 != null) {
                String str = (String) dbTask.config.key;
                if (!TextUtils.isEmpty(str) && (dbEntry = dbWorker2.getEntry(str)) != null && !TextUtils.isEmpty(dbEntry.url)) {
                    if (FeatureFlags.isLogEnabled()) {
                        isLogEnabled = true;
                    } else {
                        isLogEnabled = false;
                    }
                    boolean isBridgeLogEnabled = FeatureFlags.isBridgeLogEnabled();
                    // Proceeds if any one of three paths holds: logging is on and the task is
                    // valid; logging is on with both entry and task config enabled; or bridge
                    // logging is on with the task config enabled.
                    if ((!isLogEnabled || !dbTask.isValid()) && ((!isLogEnabled || !dbEntry.enabled || !dbTask.config.enabled) && (!isBridgeLogEnabled || !dbTask.config.enabled))) {
                        return;
                    }
                    // Copying before clearing lets the pending list keep filling while the
                    // snapshot is processed; an empty snapshot posts nothing.
                    CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList(list);
                    list.clear();
                    if (copyOnWriteArrayList.size() != 0) {
                        boolean z = false;
                        // Only the first batch posted for an entry carries true. The flag is
                        // latched on the entry, so later batches carry false.
                        if (!dbEntry.notified) {
                            z = true;
                            dbEntry.notified = true;
                        }
                        TaskHub.post(new DbBatchTask(this, dbEntry, copyOnWriteArrayList, dbTask, z), 5);
                    }
                }
            }
        }
    }
    public final int mode;

    @Override
    public final void handleMessage(Message message) {
        DbWorker dbWorker;
        switch(this.mode){
            case 0:

                // Message 1001 is the timeout check; other codes are ignored in this mode.
                if (this.target != null) {
                    if (message.what == 1001) {
                        BaseService baseService = (BaseService) this.target.get();
                        if (baseService != null) {
                            Logger.log("TimeoutHandler " + baseService.toString() + " kill self");
                            // While a() returns true, the check repeats every 1000 ms; once it
                            // returns false, the service stops itself.
                            if (!baseService.a()) {
                                baseService.stopSelf();
                            } else {
                                Logger.log("TimeoutHandler has job");
                                sendEmptyMessageDelayed(1001, 1000);
                            }
                        }
                    }
                }
                break;
            case 1:
                // Every mode-1 message is dropped once the DbWorker has been collected.
                if (this.target == null || this.target.get() == null || (dbWorker = (DbWorker) this.target.get()) == null) {
                    return;
                }
                if (100 == message.what) {
                    DbTask dbTask = (DbTask) message.obj;
                    DbEntry dbEntry = dbWorker.getEntry((String) dbTask.config.key);
                    // A missing entry is created, but the local dbEntry stays null. The block
                    // check is then skipped, and the task survives below only if isStale() is
                    // true.
                    if (dbEntry == null) {
                        dbWorker.createEntry((String) dbTask.config.key);
                    }
                    if (dbEntry == null || !dbEntry.blocked) {
                        // Only a blockState of -1 triggers a blacklist lookup. The result is
                        // stored on the entry, so once it is no longer -1, later tasks skip this
                        // step.
                        if (dbEntry != null && dbEntry.blockState == -1) {
                            boolean z = false;
                            DbEntry entry = dbWorker.getEntry((String) dbTask.config.key);
                            if (entry != null) {
                                entry.blockState = UrlBlacklist.getState(entry.host, false);
                                // State 0 counts as blocked and 1 as allowed; any other value
                                // falls back to asking isBlocked for the host.
                                switch (entry.blockState) {
                                    case 0:
                                        z = true;
                                        break;
                                    case 1:
                                        z = false;
                                        break;
                                    default:
                                        z = UrlBlacklist.isBlocked(entry.host, false);
                                        break;
                                }
                            }
                            // A blocked entry is flagged and its pending records are discarded.
                            // The current task is dropped, and later tasks for the key stop at the
                            // blocked check above.
                            if (z) {
                                if (!dbEntry.blocked) {
                                    dbEntry.blocked = true;
                                    String str = (String) dbTask.config.key;
                                    if (this.target == null || this.target.get() == null) {
                                        return;
                                    }
                                    DbWorker dbWorker3 = (DbWorker) this.target.get();
                                    List d = (List) dbWorker3.pending.get(str);
                                    if (d != null) {
                                        d.clear();
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                        }
                        // Stale tasks bypass the enabled check; a fresh task is dropped when its
                        // entry is missing or disabled.
                        if (!dbTask.isStale() && (dbEntry == null || !dbEntry.enabled)) {
                            dbTask.getClass().getSimpleName().concat(" disabled");
                            return;
                        }
                        try {
                            String str2 = (String) dbTask.config.key;
                            if (!TextUtils.isEmpty(str2)) {
                                // Pending lists are created lazily per config key. The task is
                                // appended and the whole list is handed to postBatch, which drains
                                // it.
                                List<DbTask> e = (List) dbWorker.pending.get(str2);
                                if (e == null) {
                                    e = new ArrayList<>();
                                    dbWorker.pending.put(str2, e);
                                }
                                e.add(dbTask);
                                dbTask.markQueued();
                                postBatch(dbTask, e);
                            }
                        } catch (Exception e2) {
                            e2.getMessage();
                        }
                    } else {
                        return;
                    }
                } else if (101 == message.what) {
                    // Forgets a key entirely. Removing all callbacks and messages on the worker's
                    // handler also cancels queued work for every other key on that handler.
                    String str3 = (String) message.obj;
                    dbWorker.pending.remove(str3);
                    dbWorker.entries.remove(str3);
                    if (dbWorker.handler != null) {
                        dbWorker.handler.removeCallbacksAndMessages(null);
                    }
                } else if (102 == message.what) {
                    // obj is a two-element array holding the url, then the error text. The error
                    // goes to the first entry, in the map's iteration order, whose url matches;
                    // nothing happens if none does.
                    String[] parts = (String[]) message.obj;
                    String url = parts[0];
                    String errMsg = parts[1];
                    String checkKey = "";
                    for (String key : (Set<String>) dbWorker.entries.keySet()) {
                        DbEntry dbEntry2 = (DbEntry) dbWorker.entries.get(key);
                        if (dbEntry2 != null && StringUtils.isEqual(dbEntry2.url, url)) {
                            checkKey = key;
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(checkKey)) {
                        dbWorker.dispatch(Errors.create(checkKey, "ERR_2.5", "offline error&&&" + errMsg));
                    }
                } else if (103 == message.what) {
                    BridgeCallRecord bridgeCallRecord = (BridgeCallRecord) message.obj;
                    // Messages 103 to 105 act only while the bridge-call quality flag is stored as
                    // true.
                    if (KvStore.getBoolean("key_mk_enhance_quality_log_bridge_call", false)) {
                        try {
                            // A record without a payload is not buffered, but the buffer is
                            // flushed either way.
                            if (bridgeCallRecord.payload != null) {
                                MDLog.d("tlrk", "record: " + bridgeCallRecord.toString());
                                ReportBuffer.pendingEntries.add(bridgeCallRecord);
                            }
                            ReportBuffer.flushPending();
                        } catch (Exception e3) {
                        }
                    }
                } else if (104 == message.what) {
                    BridgeCallResult bridgeCallResult = (BridgeCallResult) message.obj;
                    if (!KvStore.getBoolean("key_mk_enhance_quality_log_bridge_call", false)) {
                        return;
                    }
                    String resultValue = bridgeCallResult.callback;
                    String realValue = bridgeCallResult.result;
                    // Fills in the result of the first buffered record whose id equals the
                    // callback, ignoring case. Results longer than 500 characters are stored as
                    // empty; for example, a 600-character result becomes "".
                    if (!TextUtils.isEmpty(resultValue) && !TextUtils.isEmpty(realValue) && ReportBuffer.pendingEntries.size() > 0) {
                        Iterator it = ReportBuffer.pendingEntries.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            BridgeCallRecord temp = (BridgeCallRecord) it.next();
                            if (resultValue.equalsIgnoreCase(temp.id)) {
                                MDLog.w("tlrk", "record result : " + bridgeCallResult.toString());
                                if (realValue == null || realValue.length() > 500) {
                                    realValue = "";
                                }
                                temp.result = realValue;
                                break;
                            }
                        }
                    }
                } else if (105 == message.what) {
                    if (!KvStore.getBoolean("key_mk_enhance_quality_log_bridge_call", false)) {
                        return;
                    }
                    List records = null;
                    CacheManager dao = BridgeLogStore.dao;
                    try {
                        dao.open();
                        // With no open session, records stays null and nothing is uploaded.
                        if (dao.session != null) {
                            BridgeCallTable table = ((CacheModule) dao.module).table;
                            QueryBuilder query = new QueryBuilder(table);
                            ColumnRef column = BridgeCallColumns.UPLOADED;
                            Integer notUploaded = 0;
                            // only rows that were not uploaded yet
                            query.where(new Condition(column, "=?", notUploaded));
                            records = query.list();
                        }
                        // Each row is sent as one event carrying url, namespace, method, params
                        // and result, then marked uploaded. saveAll persists the marks, so an
                        // exception partway skips it and no row of the batch is saved as uploaded.
                        if (records != null && records.size() > 0) {
                            MDLog.d("tlrk", "upload and update list size : " + records.size());
                            Iterator it2 = records.iterator();
                            while (it2.hasNext()) {
                                CacheRow next = (CacheRow) it2.next();
                                LogBuilder urlLog = android.support.v4.media.LogFactory.create("momo-web");
                                urlLog.eventType = "mk_bridge_invoke";
                                urlLog.eventId = next.id;
                                urlLog.addEvent(ChannelEvent.ofUrl(next.url));
                                urlLog.addEvent(new ChannelEvent(next.ns, "namespace"));
                                urlLog.addEvent(new ChannelEvent(next.methodName, "method"));
                                urlLog.addEvent(new ChannelEvent(next.paramsJson, "params"));
                                urlLog.addEvent(new ChannelEvent(next.resultJson, "result"));
                                urlLog.send();
                                next.uploaded = 1;
                            }
                            dao.saveAll(records);
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                break;
            default:
                int i = message.what;
                // what -1, -2 and -3 are the DialogInterface button codes and go to the
                // OnClickListener in obj, with the target as the dialog. what 1 dismisses the
                // dialog in obj; other codes do nothing.
                if (i != -3 && i != -2 && i != -1) {
                    if (i == 1) {
                        ((DialogInterface) message.obj).dismiss();
                        break;
                    }
                } else {
                    ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) this.target.get(), message.what);
                    break;
                }
        }
    }

    /**
     * Binds to the calling thread's Looper, as the no-argument Handler constructor does, and
     * accepts any mode.
     */
    public JobHandler(int mode) {
        this.mode = mode;
    }

    /**
     * Always mode 1, bound to the given Looper, for driving a DbWorker.
     */
    public JobHandler(Looper looper) {
        super(looper);
        this.mode = 1;

    }



}
