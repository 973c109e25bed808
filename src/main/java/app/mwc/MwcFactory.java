/*
 * Static helpers for an offline web-container module, plus abstract fragment lifecycle hooks that
 * a subclass must implement. The path fields are shared state: ensureInitialized() resolves them
 * once from a root directory, and each directory getter calls it before building a File. A startup
 * URL flows from attachWorkerToIntent through isWhitelistedUrl and startWorker, which registers a
 * worker with the ChatType engine and returns its ids for the intent. Other helpers cancel and
 * deregister request tasks, read a cached shared-preferences value, copy streams and format
 * exceptions or debug logs.
 */
package app.mwc;

import app.push.dispatch.LogBuilder;

import auth.GotoManager;

import app.executor.TaskResult;


import app.platform.DeviceInfoHelper;
import app.platform.Defaults;

import app.common.CommonUtils;

import app.diagnostics.util.ChannelEvent;

import app.web2.WebViewUtils;

import app.bridge5.MomoAdapter;

import app.text.StringUtils;

import worker.WorkerHandle;



import engine.ChatType;
import engine.CodeType;
import engine.EventAction;
import engine.TimingStats;
import engine.WorkerRequest;

import callback.WorkerCallback;



import kotlin.collections.ArraysKt;


import request.RequestTask;

import registry.TaskRegistry;

import report.ReportSwitch;

import task.CancelableTask;



import logging.LogConfig;

import compat.ParcelableCompat;

import parcel.ParcelState;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galravan.mdlog.MDLog;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public abstract class MwcFactory {

   /**
    * Name of the home directory under the root; ensureInitialized() appends it to the root to form
    * homePath.
    */
   public static String mkDirName = "mk";
   /**
    * Null or empty until ensureInitialized() succeeds; a non-empty value is the signal that
    * initialization is done.
    */
   public static String homePath;
   /**
    * Optional root set from outside; when empty, ensureInitialized() falls back to a folder in the
    * application's files directory.
    */
   public static String rootPath;
   /**
    * Optional name for getStorageDir(); "mkstorage" is used while this is empty.
    */
   public static String storageDirName;
   // Holds the full camera directory path once ensureInitialized() has run
   public static String cameraDirName = "camera";
   // Holds the full log directory path once ensureInitialized() has run
   public static String muLogDirName = "mulog";


   /**
    * Returns exactly three strings: the simple class name, the exception's toString(), and one
    * string joining the cause and the full stack trace; a missing cause is appended as "null".
    */
   public static final List<String> getExceptionDetails(Throwable exception) {
      String class_name = exception.getClass().getSimpleName();
      String message = exception.toString();
      Throwable cause = exception.getCause();
      String stack_trace = Log.getStackTraceString(exception);
      // Construct a list with exception details
      String[] details = new String[3];
      details[0] = class_name;
      details[1] = message;
      StringBuilder sb = new StringBuilder();
      sb.append("Cause: ");
      sb.append(cause);
      sb.append(", Stacktrace: ");
      sb.append(stack_trace);
      details[2] = sb.toString();

      return ArraysKt.asList(details);
   }

   /**
    * Copies in 8 KiB chunks until read() returns -1 and returns the total byte count, e.g. a
    * 20,000-byte stream gives writes of 8192, 8192 and 3616; neither stream is closed here.
    */
   public static final long copyStream(InputStream input, OutputStream output) throws IOException {
      byte[] bytes = new byte[0x2000];
      int read = input.read(bytes);
      long result = 0L;
      while (read >= 0) {
         output.write(bytes, 0, read);
         result += read;
         read = input.read(bytes);
      }
      return result;
   }

   /**
    * Cancels the task's worker and drops it from the active set while holding the registry's
    * monitor, so cancellation and removal are seen together by other code that locks it; a null
    * task does nothing.
    */
   public static void releaseRequest(RequestTask requestTask) {
      TaskRegistry registry = TaskRegistry.lock;
      synchronized (registry) {
         if (requestTask != null) {
            // Types 0 and 1 call cancel() on the worker as declared, while any other type has its
            // worker cast to CancelableTask first.
            switch (requestTask.type) {
               case 0:
                  requestTask.worker.cancel();
                  break;
               case 1:
                  requestTask.worker.cancel();
                  break;
               default:
                  ((CancelableTask) requestTask.worker).cancel();
            }
            boolean active = TaskRegistry.active.contains(requestTask);
            if (active) {
               TaskRegistry.active.remove(requestTask);
            }
            boolean changed = false;
            // The registry is notified after removal with the flag false, whether or not the task
            // was in the active set.
            registry.notifyChanged(changed);
         }
      }
   }

   /**
    * Writes only when LogConfig.logEnabled is set; a null message is logged as the text "null"
    * instead of failing.
    */
   public static final void logDebugMessage(String message) {
      if (LogConfig.logEnabled) {
         String text;
         if (message != null) {
            text = message.toString();
         } else {
            text = "null";
         }

         Log.i("flutter_image_compress", text);
      }
   }

   /**
    * Dumps the resolved root, home path and directory values in one debug entry;
    * ensureInitialized() calls it after computing them.
    */
   public static void logPaths(String rootDir) {
      MDLog.d("MKFileConfigs",
            new StringBuilder(" \nsdcard root: ").append(rootDir).append("\nmkHomePath: ").append(homePath).append("\nmkHomeDir: ").append(mkDirName).append("\nappCameraDir: ").append(cameraDirName).append("\nappMuLogDir: ").append(muLogDirName).append("\n").toString());
   }

   /**
    * Reads shared preferences only while the cached value in DeviceInfoHelper is empty, so a
    * stored value is read once and then reused; the result is never null, an empty string standing
    * for a missing value.
    */
   public static String getStoredSharedValue(Context context) {
      if (TextUtils.isEmpty(DeviceInfoHelper.cachedValue)) {
         String prefsName = DeviceInfoHelper.prefsName;
         String prefsKey = DeviceInfoHelper.prefsKey;
         String value = null;
         try {
            value = context.getSharedPreferences(prefsName, 0).getString(prefsKey, null);
         } catch (Exception e) {
            int ignored = Defaults.DEFAULT_VALUE;
         }
         DeviceInfoHelper.cachedValue = value;
      }
      return TextUtils.isEmpty(DeviceInfoHelper.cachedValue) ? "" : DeviceInfoHelper.cachedValue;
   }

   /**
    * Returns a subdirectory of homePath, creating it if absent; if initialization throws, the
    * error is logged and null is returned, so callers must handle null.
    */
   public static File getSubDir(String subDir) {
      try {
         ensureInitialized();
      } catch (Exception e) {
         MomoAdapter.getInstance().getClass();
         MomoAdapter.logError(e);
         return null;
      }

      File dir = new File(homePath, subDir);
      if (!dir.exists()) {
         dir.mkdirs();
      }
      return dir;
   }

   /**
    * Chooses a config key by the task's kind: 1 gives the state's primaryKey, 2 its secondaryKey,
    * 101 the fixed "single_web_config", and 3 or any other kind gives null; the inner switches on
    * type return the same value in every branch.
    */
   public static String getConfigKeyByType(RequestTask requestTask) {
      int kind = requestTask.getKind();
      String key;
      switch (kind) {
         case 1:
            switch (requestTask.type) {
               case 0:
                  key = (String) requestTask.getState().primaryKey;
                  return key;
               case 1:
                  key = (String) requestTask.getState().primaryKey;
                  return key;
               default:
                  key = (String) requestTask.getState().primaryKey;
                  return key;
            }
         case 2:
            switch (requestTask.type) {
               case 0:
                  key = (String) requestTask.getState().secondaryKey;
                  return key;
               case 1:
                  key = (String) requestTask.getState().secondaryKey;
                  return key;
               default:
                  key = (String) requestTask.getState().secondaryKey;
                  return key;
            }
         case 3:
            switch (requestTask.type) {
               default:
                  return null;
            }
         case 101:
            return "single_web_config";
         default:
            return null;
      }
   }

   /**
    * Prefers a folder under the app's internal files directory; if the context is null, the folder
    * cannot be made, or an exception occurs, it falls back to a subdirectory of homePath through
    * getSubDir(), which may return null.
    */
   public static File getStorageDir(Context context) {
      String dirName;
      if (TextUtils.isEmpty(storageDirName)) {
         dirName = "mkstorage";
      } else {
         dirName = storageDirName;
      }

      File path;
      if (context != null) {
         try {
            path = new File(context.getFilesDir().getAbsolutePath() + File.separator + dirName + File.separator);
            if (!path.exists()) {
               path.mkdir();
            }
            if (path.exists()) {
               return path;
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
      return getSubDir(dirName);
   }

   /**
    * Initialization errors are printed, not rethrown; if homePath is then still null, the File
    * constructor throws NullPointerException, which the second try turns into a null result.
    */
   public static File getRootDir() {
      try {
         ensureInitialized();
      } catch (Exception e) {
         e.printStackTrace();
      }
      try {
         return new File(homePath);
      } catch (Exception e) {
         return null;
      }
   }

   public static File getSnapshotDir() {
      File dir = getSubDir("mksnapshot");
      ensureNoMediaFile(dir);
      return dir;
   }

   /**
    * Puts an empty .nomedia file in the directory, the Android marker that tells the media scanner
    * to skip it; any Throwable is printed and swallowed.
    */
   public static void ensureNoMediaFile(File dir) {
      try {
         File path = new File(dir, ".nomedia");
         if (!path.exists()) {
            path.createNewFile();
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   /** Empties a directory: each child is deleted, with its contents; the directory itself stays. */
   public static void clean(File dir) {
      // listFiles() gives null when dir is not a readable directory, in which case nothing is
      // deleted.
      File[] children = dir.listFiles();
      if (children != null) {
         for (File child : children) {
            app.text.FileUtils.deleteRecursively(child);
         }
      }
   }

   /**
    * Unlike getSubDir(), this uses muLogDirName itself as the full path, which ensureInitialized()
    * has prefixed with the root, so the log directory sits beside the home directory, not inside
    * it.
    */
   public static File getMuLogDir() {
      try {
         ensureInitialized();
      } catch (Exception e) {
         MomoAdapter mk = MomoAdapter.getInstance();
         mk.getClass();
         MomoAdapter.logError(e);
         return null;
      }
      File path2 = new File(muLogDirName);
      if (!path2.exists()) {
         path2.mkdirs();
      }
      return path2;
   }

   /** Dir of the single (unversioned) offline packages, one subdir per bid. */
   public static File getPackagesDir() {
      return getSubDir("offline");
   }

   public static File getMultiOfflineDir() {
      File dir = getSubDir("MultiOffline");
      // The marker is only written when the directory was obtained and exists, so a null from
      // getSubDir() passes straight through.
      if (dir != null && dir.exists()) {
         ensureNoMediaFile(dir);
      }
      return dir;
   }

   /**
    * On API 34 and above the lookup is delegated to ParcelableCompat; below that the value is
    * returned only if it is a ParcelState, and any other type or a missing key yields null.
    */
   public static Object getParcelableCompat(Bundle bundle, String key) {
      Class<ParcelState> clazz = ParcelState.class;
      if (Build.VERSION.SDK_INT >= 34) {
         return ParcelableCompat.getParcelable(bundle, key);
      } else {
         Parcelable parcelable = bundle.getParcelable(key);
         if (clazz.isInstance(parcelable)) {
            return parcelable;
         } else {
            return null;
         }
      }
   }

   /**
    * Synchronized so that concurrent first calls resolve the paths only once; after homePath is
    * set, every call returns at once.
    */
   public static synchronized void ensureInitialized() {
      String root = rootPath;
      if (!TextUtils.isEmpty(homePath)) {
         return;
      }
      try {
         if (TextUtils.isEmpty(root)) {
            // With no root configured, the root becomes "MOMOCARD" inside the application's files
            // directory.
            root = new File(WebViewUtils.application.getFilesDir(), "MOMOCARD").getAbsolutePath();
         }
         homePath = root + mkDirName;
         // Adds a separator when the root lacks a trailing slash, e.g. root "/data/files/MOMOCARD"
         // gives homePath "/data/files/MOMOCARD/mk" and camera path "/data/files/MOMOCARD/camera",
         // while a root ending in "/" is joined directly.
         if (!root.endsWith("/")) {
            homePath = root + "/" + mkDirName;
            cameraDirName = root + "/" + cameraDirName;
            muLogDirName = root + "/" + muLogDirName;
         } else {
            cameraDirName = root + cameraDirName;
            muLogDirName = root + muLogDirName;
         }
         File homeDir = new File(homePath);
         if (!homeDir.exists()) {
            homeDir.mkdirs();
         }
         logPaths(root);
      } catch (Exception e) {
         // Resetting homePath on failure keeps the early-return check from treating a
         // half-finished setup as done, so the next caller retries; the exception then propagates
         // to the caller.
         homePath = null;
         throw e;
      }
   }

   /**
    * True for null or a zero-length string; whitespace-only strings count as non-empty.
    */
   public static boolean isEmptyString(String string) {
      return string == null || string.length() <= 0;
   }

   /**
    * Builds a log record in group "fep" and module "mk" holding three events: the action, the id
    * under the key "id", and the extra value.
    */
   public static void preloadImage(String action, String id, String extra) {
      String name = "momo-basic";
      LogBuilder builder = android.support.v4.media.LogFactory.create(name);
      builder.group = "fep";
      name = "mk";
      builder.module = name;
      ChannelEvent event = ChannelEvent.ofAction(action);
      builder.add(event);
      event = new ChannelEvent(id, "id");
      builder.add(event);
      event = ChannelEvent.ofExtra(extra);
      builder.add(event);
      // Both arguments are the same string, so this comparison holds and the record goes through
      // ReportSwitch.report.
      boolean sameModule = StringUtils.isEqual(name, name);
      if (sameModule) {
         boolean reportEnabled = ReportSwitch.enabled;
         ReportSwitch.report(builder, name);
      } else {
         builder.send();
      }
   }

   /**
    * Accepts only URLs that begin with one of two fixed prefixes; null or empty input returns
    * false.
    */
   public static boolean isWhitelistedUrl(String url) {
      if (TextUtils.isEmpty(url)) {
         return false;
      }
      return url.startsWith("https://passport.vendor.example/authorize?redirect_uri=") || url.startsWith("https://www.vendor.example/checkurl/?url=");
   }

   /**
    * begin() is called before the type switch and again inside the guarded path, so a task sees
    * several begin() calls per run.
    */
   public static void runTaskSafely(RequestTask task) {
      task.begin();

      // Every task type currently takes the guarded run path
      Pair<Boolean, String> result;
      switch (task.type) {
         case 0:
            result = new Pair<>(Boolean.FALSE, "");
            break;
         case 1:
            result = new Pair<>(Boolean.FALSE, "");
            break;
         default:
            result = new Pair<>(Boolean.FALSE, "");
            break;
      }
      if (!result.first) {
         try {
            task.begin();
            task.run();
         } catch (Throwable e) {
            task.begin();
         } finally {
            // The finally block ensures the task is finished once, even when run() threw, unless
            // it already reports itself done.
            if (!task.isDone()) {
               task.finish();
            }
         }

      } else {
         task.begin();
         switch (task.type) {
            case 0:
               task.finish();
               break;
            case 1:
               task.finish();
               break;
            default:
               task.finish();
         }

      }
   }

   /**
    * Starts a service worker for the project named by the URL's bid parameter and returns a handle
    * with its worker and service ids, or null when the bid is empty or "0", the project's worker
    * is disabled, no local script path exists, or an exception occurs.
    */
   public static WorkerHandle startWorker(String url) {
      int count = TimingStats.count;
      TimingStats.lastTime = System.currentTimeMillis();
      String bid = WebViewUtils.getBidParam(url);
      if (TextUtils.isEmpty(bid) || "0".equals(bid)) {
         ChatType.logWarn("MWCFactory", null, "startWorker invalid bid @bid=%s, @url=%s", bid, url);
         return null;
      }

      try {
         TaskResult localFile = new TaskResult(bid, url);
         boolean enabled = localFile.enabled;
         if (enabled) {
            String serviceWorkerPath = (String) localFile.filePath;
            boolean missing = TextUtils.isEmpty(serviceWorkerPath);
            if (missing) {
               ChatType.logWarn("MWCFactory", null, "startWorker no local service-worker.%s file found for project:%s @codeType=%s", ((CodeType) localFile.codeType).name(), bid, (CodeType) localFile.codeType);
               return null;
            }

            String workerId = String.valueOf(bid);
            String serviceId;
            // The counter is advanced under the ChatType class lock so each worker gets a distinct
            // service id; if the counter held 4, this worker's id is "5".
            synchronized (ChatType.class) {
               int next = ChatType.workerCounter + 1;
               ChatType.workerCounter = next;
               serviceId = String.valueOf(next);
            }

            String version = (String) localFile.version;
            // These parameters go both into the request and into the create event, carrying the
            // page URL, the local package version and the platform name.
            JSONObject params = new JSONObject();
            params.put("url", url);
            params.put("versionStr", version);
            params.put("platform", "android");
            WorkerRequest workerRequest = new WorkerRequest();

            workerRequest.workerId = workerId;
            workerRequest.serviceId = serviceId;
            workerRequest.codeType = (CodeType) localFile.codeType;
            workerRequest.localPath = serviceWorkerPath;
            workerRequest.params = params;
            workerRequest.setUrl(url);
            workerRequest.version = version;
            // Registers the request with a callback bound to the new service id, then dispatches
            // the create event for that id.
            ChatType.getWorker().register(workerRequest, new WorkerCallback(serviceId, 1)).dispatch(EventAction.MK_CREATE, serviceId, params, new GotoManager(15, serviceId));
            // The worker id is the bid itself, so workers for the same project share a worker id
            // while their service ids differ.
            WorkerHandle handle = new WorkerHandle(11, workerId, serviceId);
            return handle;
         }

         ChatType.logWarn("MWCFactory", null, "startWorker project:%s serviceWorker disabled, @url=%s", bid, url);
         return null;
      } catch (Exception e) {
         ChatType.logError("MWCFactory", null, "startWorker error @bid=%s, @url=%s, @error=%s", bid, url, e);
      }

      return null;
   }

   /**
    * Starts a worker only when the engine is enabled and the URL is non-empty and not whitelisted,
    * then stores the two ids as intent extras.
    */
   public static void attachWorkerToIntent(Intent intent, String url) {
      boolean enabled = ChatType.enabled;
      if (enabled) {
         boolean urlEmpty = TextUtils.isEmpty(url);
         if (!urlEmpty) {
            boolean whitelisted = isWhitelistedUrl(url);
            if (!whitelisted) {
               WorkerHandle handle = startWorker(url);
               if (handle != null) {
                  String workerId = (String) handle.workerId;
                  intent.putExtra("PARAM_WORKER_ID", workerId);
                  String serviceId = (String) handle.serviceId;
                  intent.putExtra("PARAM_SERVICE_ID", serviceId);
               }
               // This return skips the warning below even when startWorker() gave null, since
               // startWorker() has already logged why.
               return;
            }
         }
      }

      // Reached only when the engine is disabled, the URL is empty, or the URL is whitelisted; the
      // log records all three inputs.
      Object[] logArgs = new Object[]{ChatType.enabled, url, intent};
      ChatType.logWarn("MWCFactory", null, "startWorkerBeforeActivityCreate:params @MWCEngine::enabled=%b, @url=%s, @intent=%s", logArgs);
   }

   /**
    * Each fragment lifecycle step is passed to the subclass together with the FragmentManager that
    * owns the fragment.
    */
   public abstract void onFragmentStarted(FragmentManager fragmentManager, Fragment fragment);

   public abstract void onFragmentAttached(FragmentManager fragmentManager, Fragment fragment, Context context);

   public abstract void onFragmentCreated(FragmentManager fragmentManager, Fragment fragment, Bundle savedInstanceState);

   public abstract void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment);

   /**
    * Subclasses decide how a single event string is recorded.
    */
   public abstract void logEvent(String event);

   public abstract void onFragmentActivityCreated(FragmentManager fragmentManager, Fragment fragment, Bundle savedInstanceState);

   public abstract void onFragmentPreCreated(FragmentManager fragmentManager, Fragment fragment, Bundle savedInstanceState);

   public abstract void onFragmentPreAttached(FragmentManager fragmentManager, Fragment fragment, Context context);

   public abstract void onFragmentSaveInstanceState(FragmentManager fragmentManager, Fragment fragment, Bundle outState);

   public abstract void onFragmentDetached(FragmentManager fragmentManager, Fragment fragment);

   public abstract void onFragmentPaused(FragmentManager fragmentManager, Fragment fragment);

   public abstract void onFragmentStopped(FragmentManager fragmentManager, Fragment fragment);

   public abstract void onFragmentViewCreated(FragmentManager fragmentManager, Fragment fragment, View view, Bundle savedInstanceState);

   public abstract void onFragmentViewDestroyed(FragmentManager fragmentManager, Fragment fragment);

   public abstract void onFragmentDestroyed(FragmentManager fragmentManager, Fragment fragment);

}
