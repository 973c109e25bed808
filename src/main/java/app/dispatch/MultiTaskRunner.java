/*
 * Runs one of several small jobs chosen by an integer type code, casting the task and input
 * objects to whatever that type needs. A caller builds a runner with the type, task and input, and
 * calling run performs the job once. The jobs cover a file upload, a listener success callback,
 * copying web view details into a bridge call record, reporting a DNS mock flag, deleting cached
 * files or directories, an offline package lookup, delivering a typeface and passing a value to a
 * consumer.
 */
package app.dispatch;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Debug;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import app.bridge2.BridgeDispatcher;
import app.bridge2.NativeBridgeHandler;

import check.CheckInfo;

import com.mm.mmfile.FileUploadManager;
import com.tencent.matrix.trace.core.AppMethodBeat;

import app.fdt.FdtManager;

import app.text.FileUtils;

import app.callbacks.CallbackHolder;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import app.mwc.MwcFactory;

import app.offline.OfflinePackageUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.web2.WebViewUtils;

public final class MultiTaskRunner implements Runnable {
    /**
     * Selects the branch in run; codes other than 0, 3, 13, 14, 15, 16, 23, 24 and 25 make run do
     * nothing.
     */
    public final int type;
    /**
     * Its expected class depends on type; an object of the wrong class makes run throw
     * ClassCastException.
     */
    public final Object task;
    public Object input;

    /**
     * Leaves input null. Use only for types that do not read input.
     */
    public MultiTaskRunner(int type, Object task) {
        this.type = type;
        this.task = task;
    }

    public MultiTaskRunner(int type, Object input, Object task) {
        this.type = type;
        this.input = input;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // The task is a file path string and the input is the UploadTask; both go to
                // FileUploadManager.upload.
                String pathString = (String) this.task;
                File targetFile = new File(pathString);
                FileUploadManager.upload((UploadTask) this.input, targetFile);
                break;
            case 3:
                Object taskObj = this.task;
                // Casting null succeeds, so a missing listener just skips the success callback
                // instead of throwing.
                if (((app.executor.PushTaskListener) this.input) != null) {
                    ((app.executor.PushTaskListener) this.input).onSuccess(taskObj);
                    break;
                }
                break;
            case 13:
                BridgeDispatcher bridgeDispatcher = (BridgeDispatcher) this.task;
                // Copies the URL and bid of the bridge's web view into the bridge call record.
                MKWebView pageView = bridgeDispatcher.getWebView();
                // A bridge with no web view leaves the call record's url and bid unchanged.
                if (pageView == null) {
                    break;
                }
                String pageUrl = pageView.getUrl();
                app.bridge3.BridgeCall bridgeHelper = (app.bridge3.BridgeCall) this.input;
                bridgeHelper.url = pageUrl;
                bridgeHelper.bid = pageView.getBid();
                break;
            case 14:
                // Reads the static dnsMocked flag; a mocked state sends status "1" and the other
                // state sends "0", each with its label, to the executor named by task.
                boolean isMocked = false;
                if (FdtManager.dnsMocked) {
                    isMocked = true;
                }
                String executorName = (String) this.task;
                NativeBridgeHandler nativeBridgeHandler2 = (NativeBridgeHandler) this.input;
                if (isMocked) {
                    nativeBridgeHandler2.sendResponseMap(executorName, null, "已连接", String.valueOf(1));
                } else {
                    nativeBridgeHandler2.sendResponseMap(executorName, null, "未连接", String.valueOf(0));
                }
                break;
            case 15:
                JSONArray paths = (JSONArray) this.task;
                NativeBridgeHandler nativeBridgeHandler = (NativeBridgeHandler) this.input;
                int length = paths.length();
                // Each path is resolved against the web view's cache entry; only existing regular
                // files are deleted, and the result of delete is not checked.
                for (int i = 0; i < length; i++) {
                    String optString = paths.optString(i);
                    File cacheFile = WebViewUtils.resolveCachedFile(optString, nativeBridgeHandler.webView.cacheEntry);
                    if (cacheFile != null && cacheFile.exists() && cacheFile.isFile()) {
                        cacheFile.delete();
                    }
                }
                break;
            case 16:
                String uiCode = (String) this.task;
                boolean isEmpty = TextUtils.isEmpty(uiCode);
                NativeBridgeHandler nativeBridgeHandler3 = (NativeBridgeHandler) this.input;
                // An empty or null uiCode removes the whole storage directory; otherwise only the
                // subdirectory named by toFileName(uiCode) inside it is removed.
                if (isEmpty) {
                    File cacheDir = MwcFactory.getStorageDir(nativeBridgeHandler3.getActivityContext());
                    FileUtils.deleteRecursively(cacheDir);
                } else {
                    Context context = nativeBridgeHandler3.getActivityContext();
                    String uiName = FileUtils.toFileName(TextUtils.isEmpty(uiCode) ? "" : uiCode);
                    File cacheBase = MwcFactory.getStorageDir(context);
                    File targetDir = new File(cacheBase, uiName);
                    FileUtils.deleteRecursively(targetDir);
                }
                break;
            case 23:
                CheckInfo checkInfo = (CheckInfo) this.input;
                try {
                    // Looks up the offline package for the bid in task and the page's current URL
                    // only while the referenced view still exists; any exception is printed and
                    // swallowed.
                    MKWebView view = (MKWebView) checkInfo.webViewRef.get();
                    if (checkInfo.webViewRef != null && view != null) {
                        long currentTime = System.currentTimeMillis();
                        String bid = (String) this.task;
                        String url = view.getUrl();
                        HashMap packageCache = OfflinePackageUtils.packageCache;
                        OfflinePackageUtils.getOfflinePackage(bid, url);
                    }
                } catch (Exception e8) {
                    e8.printStackTrace();
                }
                break;
            case 24:
                CallbackHolder typefaceRequest = (CallbackHolder) this.input;
                FontRequestCallback typefaceTarget = (FontRequestCallback) typefaceRequest.target;
                // Hands the typeface in task to the holder's FontRequestCallback; a null target
                // skips the call.
                if (typefaceTarget != null) {
                    typefaceTarget.onTypefaceRetrieved((android.graphics.Typeface) this.task);
                }
                break;
            case 25:
                androidx.core.util.Consumer consumer = (androidx.core.util.Consumer) this.input;
                // Passes task to the Consumer held in input.
                consumer.accept(this.task);
                break;
        }
    }

    @Override
    public String toString() {
        // Every type falls back to Object.toString.
        switch (this.type) {
            default:
                return super.toString();
        }
    }

    /**
     * Takes task before input and type last, unlike the other constructors; the boolean is never
     * read.
     */
    public MultiTaskRunner(Object task, Object input, int type, boolean unused) {
        this.type = type;
        this.task = task;
        this.input = input;
    }

    /**
     * Always builds an offline package lookup of type 23 for bid; extra is not stored.
     */
    public MultiTaskRunner(String bid, String extra, CheckInfo checkInfo) {
        this.type = 23;
        this.task = bid;
        this.input = checkInfo;
    }
}
