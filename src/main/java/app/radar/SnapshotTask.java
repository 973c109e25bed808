/*
 * Runs one of five jobs in call(), chosen by type: rewriting an event log file as a whole JSON
 * array, appending events to it as array fragments, encoding a notification channel's settings as
 * a bit-flag string, drawing the current activity's windows into a downscaled screenshot wrapped
 * in ViewRecords, or loading the Flutter native library and resolving its directories. Each
 * constructor fixes the target and payload types its branch casts to. For screenshots, target is a
 * PlatformHandler whose delegate caches the reduced bitmap and whose target is the Paint;
 * captureSnapshot locks it, so every record built by one task shares that cache.
 */
package app.radar;

import app.layout.LayoutTask;
import app.mk.bootstrap.AppUtils;
import app.mk.bootstrap.RuntimeChecks;
import app.payload2.ChannelSettings;
import app.payload2.IdGenerator;
import app.platform2.PlatformHandler;
import app.service.AppContextHolder;
import app.service.AppHolder;
import app.webview.bridge.TaggedHolder;
import appinfo.LoaderSettings;
import files.DirectoryDigest;
import loader.LoaderConfig;
import loader.LoaderPaths;
import snapshot.SnapshotCanvas;
import trace.TraceLog;
import ui.viewtree.RtaObjectImplementation;
import ui.viewtree.ViewRecord;
import viewtrack.BitmapList;
import viewtrack.WindowUtils;
import viewtrack.ViewInfoResolver;
import viewtrack.ViewUtils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SnapshotTask implements Callable {
    /**
     * Picks the branch of call(): 0 and 1 take an EventWriter with a file and a list of LogEvent,
     * 2 a channel and package name, 3 the screenshot cache and result list, and any other value a
     * LoaderConfig with a Context.
     */
    public final int type;
    public final Object payload;
    public final Object target;

    /**
     * Used for types 0, 1 and the Flutter branch; the caller must pass a target and payload of the
     * types that branch casts to, or call() fails with ClassCastException.
     */
    public SnapshotTask(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Reduces the screenshot to a 160 dpi baseline and draws it into the cached bitmap. Example: a
     * 1080x2400 capture at density 480 gives scale 160/480, so 1080*0.333+0.5 truncates to 360 and
     * 2400*0.333+0.5 to 800, for a 360x800 copy. A density of 0 means unknown and keeps scale 1. A
     * null screenshot, or any zero size, skips drawing, yet the record still gets the cache.
     */
    public void captureSnapshot(ViewRecord viewRecord, Bitmap screenshots) {
        if (screenshots != null) {
            int density = screenshots.getDensity();
            float scale;
            if (density != 0) {
                scale = 160.0F / density;
            } else {
                scale = 1.0F;
            }
            int width = screenshots.getWidth();
            int height = screenshots.getHeight();
            int screenshotWidth = (int) (screenshots.getWidth() * scale + 0.5);
            int screenshotHeight = (int) (screenshots.getHeight() * scale + 0.5);
            if (width > 0 && height > 0 && screenshotWidth > 0 && screenshotHeight > 0) {
                PlatformHandler cachedBitmap = (PlatformHandler) target;
                // The lock guards the cached bitmap, which every record of this task shares, so a
                // resize and the draw into it happen together.
                synchronized (cachedBitmap) {
                    Bitmap current = (Bitmap) cachedBitmap.delegate;
                    // The bitmap is recreated only when the target size changes; same-sized
                    // captures reuse it.
                    if (current == null || current.getWidth() != screenshotWidth
                            || ((Bitmap) cachedBitmap.delegate).getHeight() != screenshotHeight) {
                        try {
                            // RGB_565 drops alpha and uses two bytes per pixel; if allocation runs
                            // out of memory, the cache is set to null and this capture draws
                            // nothing.
                            cachedBitmap.delegate = Bitmap.createBitmap(screenshotWidth, screenshotHeight,
                                    Bitmap.Config.RGB_565);
                        } catch (OutOfMemoryError outOfMemoryError) {
                            cachedBitmap.delegate = null;
                        }
                        Bitmap recreated = (Bitmap) cachedBitmap.delegate;
                        if (recreated != null) {
                            // With the cache marked 160 dpi, drawBitmap scales the higher-density
                            // screenshot down by the density ratio, so it fills the smaller
                            // bitmap.
                            recreated.setDensity(160);
                        }
                    }
                    if ((Bitmap) cachedBitmap.delegate != null) {
                        new Canvas((Bitmap) cachedBitmap.delegate).drawBitmap(screenshots, 0.0F, 0.0F,
                                (Paint) cachedBitmap.target);
                        try {
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            ((Bitmap) cachedBitmap.delegate).compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] imageBytes = baos.toByteArray();
                            RtaObjectImplementation.getCurrentLogManager().getClass();
                            if (!TextUtils.isEmpty(null)) {
                                throw null;
                            }
                            TaggedHolder.getInstance().getClass();
                            try {
                                if (!TextUtils.isEmpty(null)) {
                                    WindowUtils.logInfo("VisualizedAutoTrackService", "last debug info: null");
                                }
                            } catch (Exception e) {
                                WindowUtils.logException(e);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                throw null;
                            }
                            // An MD5 digest of the PNG bytes is turned to hex; a failure in
                            // compressing, hashing or the calls above is caught and logged under
                            // the Snapshot tag rather than thrown.
                            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                            byte[] messageDigested = messageDigest.digest(imageBytes);
                            PlatformHandler.toHex(messageDigested);
                        } catch (Exception e) {
                            WindowUtils.logInfo("Snapshot", "CachedBitmap.recreate;Create image_hash error=" + e);
                        }
                    }
                }
            }
        }
        // Runs even when no drawing happened, so each record points at the shared cache, whose
        // bitmap may be stale or null.
        viewRecord.animation = (PlatformHandler) target;
    }

    @Override
    public final Object call() throws Exception {
        switch (type) {
            case 0: {
                // Reads the whole log, appends the batch and writes the file back, so on success
                // the file holds one complete JSON array. A missing file, one of a single byte, a
                // read error or unparsable text all start from an empty array, dropping what the
                // file held.
                ArrayList arrayList = (ArrayList) payload;
                arrayList.size();
                EventWriter targetLogWriter = (EventWriter) target;
                targetLogWriter.file.length();
                File file = targetLogWriter.file;
                String logContent = null;
                // A file of one byte or less, such as a lone opening bracket, counts as empty.
                if (file.exists() && file.length() > 1L) {
                    try {
                        logContent = DirectoryDigest.readText(file);
                    } catch (IOException e) {
                    }
                }
                JSONArray arrayData;
                if (logContent == null) {
                    arrayData = new JSONArray();
                } else {
                    try {
                        arrayData = new JSONArray(logContent);
                    } catch (JSONException e) {
                        arrayData = new JSONArray();
                    }
                }
                for (LogEvent event : (ArrayList<LogEvent>) arrayList) {
                    if (event != null) {
                        // Null entries in the batch are skipped; the others are added in list
                        // order after the existing entries.
                        arrayData.put(event.toJson());
                    }
                }
                // Deleting first means writeText creates the file fresh with the merged array; the
                // branch returns TRUE whether or not that write succeeded.
                file.delete();
                String newLogContent = arrayData.toString();
                boolean success = DirectoryDigest.writeText(file, newLogContent);
                arrayList.size();
                if (success) {
                    file.length();
                    newLogContent.getClass();
                }
                return Boolean.TRUE;
            }
            case 1: {
                // Appends the batch without rereading the file, leaving the array open: for an
                // empty or one-byte file it writes an opening bracket first, and the closing
                // bracket comes only from EventWriter.close. Example: a file holding [A with
                // events B, null, C gets ,B,C appended, giving [A,B,C.
                ArrayList arrayList = (ArrayList) payload;
                arrayList.size();
                EventWriter eventWriter = (EventWriter) target;
                eventWriter.file.length();
                StringBuilder logBuilder = new StringBuilder();
                File file = eventWriter.file;
                boolean exists = file.exists();
                boolean isValidLog = exists && file.length() > 1L;
                if (!isValidLog) {
                    logBuilder.append("[");
                    file.getAbsolutePath();
                }
                // Events are comma-separated entries of the JSON array kept in the file.
                boolean needsComma = isValidLog;
                for (LogEvent eventObj : (ArrayList<LogEvent>) arrayList) {
                    if (eventObj != null) {
                        if (needsComma) {
                            logBuilder.append(",");
                        }
                        logBuilder.append(eventObj.toJson());
                        needsComma = true;
                    }
                }
                arrayList.size();
                String logOutput = logBuilder.toString();
                boolean appended = DirectoryDigest.appendText(file, logOutput);
                if (appended) {
                    file.length();
                    logOutput.getClass();
                }
                // TRUE is returned even when appendText reports failure.
                return Boolean.TRUE;
            }
            case 2: {
                // The result is 0, returned as the string "0", below API 26 or for an empty
                // package name; otherwise it always carries a state bit, a sound bit and a
                // vibration bit, plus floating and keyguard bits when known. Example: importance
                // 4, floating flag 1, keyguard flag 0, a sound set and no vibration give
                // 1|4|32|64|512 = 613, returned as "613".
                NotificationChannel channel = (NotificationChannel) target;
                String packageName = (String) payload;
                int eventResult = 0;
                if (Build.VERSION.SDK_INT >= 26) {
                    if (!TextUtils.isEmpty(packageName)) {
                        // Bit flags: 1/2 enabled or blocked, 4/8 floating, 16/32 keyguard, 64/128 sound, 256/512 vibration.
                        int banner = 2;
                        // Importance 0 is NotificationManager.IMPORTANCE_NONE, so the state stays
                        // 2 (blocked) only then; the 1 replaces the initial 2 rather than adding
                        // to it.
                        if (channel.getImportance() != 0) {
                            banner = 1;
                        }
                        if (RuntimeChecks.useSettingsProvider()) {
                            String channelId = channel.getId();
                            int[] flags = ChannelSettings.flags;
                            Context context = AppUtils.context;
                            Bundle settings = null;
                            try {
                                // A provider error leaves settings null, and a missing key leaves
                                // its pair of bits unset.
                                settings = IdGenerator.callProvider(context, "getNotificationSettings",
                                        packageName, channelId, null);
                            } catch (Exception e) {
                            }
                            if (settings != null) {
                                if (settings.containsKey("canShowFloat")) {
                                    // Floating counts as allowed (4) only when the provider allows
                                    // it and importance is at least 4, IMPORTANCE_HIGH; otherwise
                                    // 8.
                                    banner |= !settings.getBoolean("canShowFloat") || channel.getImportance() < 4
                                            ? 8 : 4;
                                }
                                if (settings.containsKey("canShowOnKeyguard")) {
                                    banner |= settings.getBoolean("canShowOnKeyguard") ? 16 : 32;
                                }
                            }
                        } else {
                            // Here the flags come from ChannelSettings: 1 and 0 set the allowed or
                            // denied bit, and any other value leaves both bits clear.
                            int channelFlag = ChannelSettings.getChannelFlag(packageName, channel.getId(), 8);
                            if (channelFlag == 1) {
                                if (channel.getImportance() >= 4) {
                                    banner |= 4;
                                } else {
                                    banner |= 8;
                                }
                            } else if (channelFlag == 0) {
                                banner |= 8;
                            }
                            int keyguardFlag = ChannelSettings.getChannelFlag(packageName, channel.getId(), 16);
                            if (keyguardFlag == 1) {
                                banner |= 16;
                            } else if (keyguardFlag == 0) {
                                banner |= 32;
                            }
                        }
                        // A channel with a sound URI gets 64, one without gets 128; vibration adds
                        // 256, otherwise 512.
                        int soundSetting = channel.getSound() != null ? banner | 64 : banner | 128;
                        eventResult = soundSetting | (channel.shouldVibrate() ? 256 : 512);
                    }
                }
                return String.valueOf(eventResult);
            }
            case 3: {
                ArrayList arrayList3 = (ArrayList) payload;
                // The payload list is cleared and refilled on each call, and that same list object
                // is returned, so earlier results are overwritten.
                arrayList3.clear();
                Activity activity = AppContextHolder.getInstance().currentActivity();
                if (activity != null) {
                    JSONObject screenInfo = ViewUtils.getScreenInfo(activity);
                    String screenName = screenInfo.optString("$screen_name");
                    String pageTitle = screenInfo.optString("$title");
                    Window targetWindow = activity.getWindow();
                    View decorView;
                    // Only an active window yields a decor view; without one, or without a current
                    // activity, the empty list is returned.
                    if (targetWindow != null && targetWindow.isActive()) {
                        decorView = targetWindow.getDecorView().getRootView();
                    } else {
                        decorView = null;
                    }
                    if (decorView != null) {
                        ViewRecord viewRecord2 = new ViewRecord(screenName, pageTitle, decorView);
                        View[] windowViews = new View[0];
                        // With no cache key the only window is the current activity's decor view;
                        // otherwise the windows come from WindowUtils.viewMap, read as a list or
                        // an array depending on hasList and hasArray.
                        Object windowKey = WindowUtils.cacheKey;
                        if (windowKey == null) {
                            Activity activity2 = AppContextHolder.getInstance().currentActivity();
                            Window window;
                            View decorView3;
                            if (activity2 != null && (window = activity2.getWindow()).isActive()) {
                                decorView3 = window.getDecorView();
                            } else {
                                decorView3 = null;
                            }
                            if (activity2 != null) {
                                windowViews = new View[]{decorView3};
                            }
                        } else {
                            // A failed lookup or missing entry keeps the empty array; nulls are
                            // then dropped, so later loops see only real views from the map.
                            try {
                                View[] cachedViews;
                                if (WindowUtils.hasList) {
                                    cachedViews = (View[]) ((ArrayList) WindowUtils.viewMap.get(windowKey))
                                            .toArray(windowViews);
                                } else if (WindowUtils.hasArray) {
                                    cachedViews = (View[]) WindowUtils.viewMap.get(windowKey);
                                } else {
                                    cachedViews = null;
                                }
                                if (cachedViews != null) {
                                    windowViews = cachedViews;
                                }
                            } catch (Exception e2) {
                            }
                            ArrayList<View> nonNullViews = new ArrayList<>(windowViews.length);
                            System.currentTimeMillis();
                            for (View uploadView : windowViews) {
                                if (uploadView != null) {
                                    nonNullViews.add(uploadView);
                                }
                            }
                            windowViews = new View[nonNullViews.size()];
                            nonNullViews.toArray(windowViews);
                        }
                        // Sorting works on a copy, so an array held in viewMap is not reordered.
                        if (windowViews.length > 1) {
                            windowViews = Arrays.copyOf(windowViews, windowViews.length);
                            Arrays.sort(windowViews, WindowUtils.viewComparator);
                        }
                        ArrayList<View> viewArrayList = new ArrayList<View>(Arrays.asList(windowViews));
                        for (int i = 0; i < viewArrayList.size(); i++) {
                            if (viewArrayList.get(i) != null) {
                                // Views whose class is named h6.a are left out; the i-- makes the
                                // loop revisit the index that the next element slid into.
                                if (viewArrayList.get(i).getClass().getName().equals("h6.a")) {
                                    viewArrayList.remove(i--);
                                }
                            }
                        }
                        View[] viewArrayList2 = viewArrayList.toArray(new View[0]);
                        Bitmap screenshot = null;
                        if (viewArrayList2 != null && viewArrayList2.length > 0) {
                            View rootView = viewRecord2.view;
                            int width = rootView.getWidth();
                            int height = rootView.getHeight();
                            // A root not yet laid out has zero size, so the screen size from
                            // WindowUtils is used instead; if that is also zero no screenshot is
                            // made.
                            if (width == 0 || height == 0) {
                                int[] screenSize = WindowUtils.getScreenSize(AppHolder.getInstance().appContext);
                                width = screenSize[0];
                                height = screenSize[1];
                            }
                            if (width != 0 && height != 0) {
                                screenshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                SnapshotCanvas canvas = new SnapshotCanvas(screenshot);
                                canvas.layers = new BitmapList();
                                canvas.bitmap = screenshot;
                                int[] location = new int[2];
                                boolean resolverEnabled = ViewInfoResolver.enabled;
                                WindowUtils.reset();
                                int mainWindowCount = 0;
                                for (View view : viewArrayList2) {
                                    if (view != null) {
                                        // Counts windows whose path is /MainWindow; with more than
                                        // one, the draw loop below skips those and draws only
                                        // other visible windows, unless a view matches the main
                                        // hash.
                                        mainWindowCount += WindowUtils.viewPath(view).equals("/MainWindow") ? 1 : 0;
                                    }
                                }
                                boolean multipleMainWindows = mainWindowCount > 1;
                                WindowUtils.reset();
                                for (View view : viewArrayList2) {
                                    // For each candidate view, walks up its parents while they are
                                    // candidates; on reaching the top, a hardware-accelerated view
                                    // is invalidated if it has a layer (layer type 0 is none) and,
                                    // if it is a ViewGroup, its tree is passed to invalidateTree.
                                    // A non-candidate ancestor ends the walk with nothing
                                    // invalidated.
                                    if (view != null && ViewInfoResolver.isCandidate(view)) {
                                        ViewParent parent = view.getParent();
                                        do {
                                            if (!(parent instanceof View)) {
                                                if (view.isHardwareAccelerated()) {
                                                    if (view.getLayerType() != 0) {
                                                        view.invalidate();
                                                    }
                                                    if (view instanceof ViewGroup) {
                                                        ViewInfoResolver.invalidateTree((ViewGroup) view);
                                                    }
                                                }
                                                break;
                                            }
                                            if (!ViewInfoResolver.isCandidate((View) parent)) {
                                                break;
                                            }
                                            parent = parent.getParent();
                                        } while (parent != null);
                                    }
                                }
                                boolean dimmed = false;
                                for (View view : viewArrayList2) {
                                    // Visibility 0 is View.VISIBLE and window visibility 8 is
                                    // View.GONE; zero-sized views are never drawn.
                                    if (view.getVisibility() == 0 && view.getWidth() != 0 && view.getHeight() != 0) {
                                        String viewPath = WindowUtils.viewPath(view);
                                        if (view.hashCode() == AppContextHolder.getInstance().getMainHash()
                                                || view instanceof ViewGroup && (!multipleMainWindows
                                                || view.getWindowVisibility() != 8
                                                && view.getVisibility() == 0
                                                && !TextUtils.equals(viewPath, "/MainWindow")
                                                && view.getWidth() != 0
                                                && view.getHeight() != 0)) {
                                            canvas.save();
                                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                                            // Windows of type 1,
                                            // WindowManager.LayoutParams.TYPE_BASE_APPLICATION,
                                            // are drawn at the origin; every other window is
                                            // shifted to its position on screen.
                                            if (!(layoutParams instanceof WindowManager.LayoutParams)
                                                    || ((WindowManager.LayoutParams) layoutParams).type != 1) {
                                                view.getLocationOnScreen(location);
                                                canvas.translate(location[0], location[1]);
                                                String windowType = WindowUtils.viewType(view);
                                                // Dim the content behind the first dialog or popup window.
                                                if ((TextUtils.equals("/DialogWindow", windowType)
                                                        || TextUtils.equals("/PopupWindow", windowType)) && !dimmed) {
                                                    Paint dimPaint = new Paint();
                                                    dimPaint.setColor(-1610612736);
                                                    // The rectangle starts at minus the window's offset,
                                                    // so in the translated coordinates it covers the
                                                    // whole bitmap, not just the dialog.
                                                    canvas.drawRect(-(float) location[0], -(float) location[1],
                                                            canvas.getWidth(), canvas.getHeight(), dimPaint);
                                                    dimmed = true;
                                                }
                                            }
                                            view.draw(canvas);
                                            canvas.restore();
                                            BitmapList layers = canvas.layers;
                                            // Bitmaps gathered in the canvas's layers while
                                            // drawing this window are recycled and the list
                                            // cleared before the next window.
                                            for (Bitmap layer : (Iterable<Bitmap>) layers) {
                                                layer.recycle();
                                            }
                                            layers.clear();
                                        }
                                    }
                                }
                            }
                            // Every visible window other than /MainWindow becomes its own record,
                            // built from its root view and given the same screenshot; this loop
                            // runs even when no bitmap was made, and captureSnapshot then skips
                            // drawing.
                            for (View view : viewArrayList2) {
                                if (view.getWindowVisibility() == 0 && view.getVisibility() == 0
                                        && view.getWidth() != 0 && view.getHeight() != 0
                                        && !TextUtils.equals(WindowUtils.viewPath(view), "/MainWindow")) {
                                    View childRoot = view.getRootView();
                                    ViewRecord windowRecord = new ViewRecord(screenName, pageTitle, childRoot);
                                    captureSnapshot(windowRecord, screenshot);
                                    arrayList3.add(windowRecord);
                                }
                            }
                        }
                        // If no such window was found, the decor view record is used, so an active
                        // window always yields at least one record.
                        if (arrayList3.size() == 0) {
                            captureSnapshot(viewRecord2, screenshot);
                            arrayList3.add(viewRecord2);
                        }
                    }
                }
                return arrayList3;
            }
            default: {
                // Loads libflutter through FlutterJNI, then works out the files and cache
                // directories and returns them as LoaderPaths. The trace section is ended on
                // success and on failure; if ending it throws during a failure, that error is
                // attached as suppressed to the original, which is rethrown.
                LoaderConfig initFlutterTask = (LoaderConfig) target;
                Context checkFlutterInitTask = (Context) payload;
                TraceLog.begin("FlutterLoader initTask");
                LoaderPaths loaderPaths;
                try {
                    initFlutterTask.getClass();
                    FlutterJNI jni = (FlutterJNI) initFlutterTask.jni;
                    try {
                        jni.loadLibrary(checkFlutterInitTask);
                    } catch (UnsatisfiedLinkError loadError) {
                        // Only the two missing-library messages are turned into a detailed
                        // UnsupportedOperationException; any other link error is rethrown
                        // unchanged.
                        if (!loadError.toString().contains("couldn't find \"libflutter.so\"")) {
                            if (!loadError.toString().contains("dlopen failed: library \"libflutter.so\" not " +
                                    "found")) {
                                throw loadError;
                            }
                        }
                        String property = System.getProperty("os.arch");
                        String libraryDir = ((LoaderSettings) initFlutterTask.settings).libraryDir;
                        File nativeLibraryDir = new File(libraryDir);
                        String[] nativeLibs = nativeLibraryDir.list();
                        ArrayList<String> splitAndSourceLibraryPaths = new ArrayList<>();
                        // For each supported ABI, candidate paths of the form apk!/lib/abi are
                        // listed for every split APK and the base APK, to report where the library
                        // could have come from.
                        for (String str : Build.SUPPORTED_ABIS) {
                            String separator = File.separator;
                            String splitAppLibPath = "!" + separator + "lib" + separator + str;
                            ApplicationInfo applicationInfo = checkFlutterInitTask.getApplicationInfo();
                            String[] strArr2 = applicationInfo.splitSourceDirs;
                            ArrayList<String> arrayList22 = new ArrayList<>();
                            if (strArr2 != null) {
                                for (String str2 : strArr2) {
                                    arrayList22.add(str2 + splitAppLibPath);
                                }
                                splitAndSourceLibraryPaths.addAll(arrayList22);
                            }
                            String str3 = checkFlutterInitTask.getApplicationInfo().sourceDir;
                            if (str3 != null && !str3.isEmpty()) {
                                splitAndSourceLibraryPaths.add(str3 + splitAppLibPath);
                            }
                        }
                        // The message combines the CPU architecture, the native library directory
                        // with its file list or a note that it is missing, and the APK paths when
                        // there are any.
                        String format = "Could not load libflutter.so this is possibly because the application is running on an architecture that Flutter Android does not support (e.g. x86) see https://docs.flutter.dev/deployment/android#what-are-the-supported-target-architectures for more detail.\nApp is using cpu architecture: " + property + ", and the native libraries directory (with path " + nativeLibraryDir.getAbsolutePath() + ") " + (nativeLibraryDir.exists() ? "contains the following files: " + Arrays.toString(nativeLibs) : "does not exist") + (splitAndSourceLibraryPaths.isEmpty() ? "" : ", and the split and source libraries directory (with path(s) " + splitAndSourceLibraryPaths + ")") + ".";
                        throw new UnsupportedOperationException(format, loadError);
                    }
                    // After a successful load the refresh rate is updated and a LayoutTask with
                    // code 26 and this task is queued on the loader's executor.
                    jni.updateRefreshRate();
                    ((ExecutorService) initFlutterTask.executor).execute(new LayoutTask(26, this));
                    // Each directory falls back step by step: files dir to dataDir/files, code
                    // cache to cache dir to dataDir/cache, and the flutter dir to
                    // dataDir/app_flutter; only the first two are passed to LoaderPaths.
                    File dataDir = checkFlutterInitTask.getFilesDir();
                    if (dataDir == null) {
                        dataDir = new File(checkFlutterInitTask.getDataDir().getPath(), "files");
                    }
                    String dataDirPath = dataDir.getPath();
                    File cacheDir = checkFlutterInitTask.getCodeCacheDir();
                    if (cacheDir == null) {
                        cacheDir = checkFlutterInitTask.getCacheDir();
                    }
                    if (cacheDir == null) {
                        cacheDir = new File(checkFlutterInitTask.getDataDir().getPath(), "cache");
                    }
                    String cacheDirPath = cacheDir.getPath();
                    File cacheDir2 = checkFlutterInitTask.getDir("flutter", 0);
                    if (cacheDir2 == null) {
                        cacheDir2 = new File(checkFlutterInitTask.getDataDir().getPath(), "app_flutter");
                    }
                    cacheDir2.getPath();

                    loaderPaths = new LoaderPaths(dataDirPath, cacheDirPath);
                } catch (Throwable th) {
                    try {
                        Trace.endSection();
                    } catch (Throwable th4) {
                        th.addSuppressed(th4);
                    }
                    throw th;
                }
                Trace.endSection();
                return loaderPaths;
            }
        }
    }

    /**
     * Builds a type 2 task; payload is the package name and target the channel whose settings
     * call() encodes.
     */
    public SnapshotTask(Context context, String payload, NotificationChannel target) {
        type = 2;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Builds a type 3 task with its own result list and an empty bitmap cache; Paint flag 2 is
     * FILTER_BITMAP_FLAG, which smooths the downscaled draw.
     */
    public SnapshotTask() {
        type = 3;
        payload = new ArrayList<>();
        PlatformHandler cachedBitmap = new PlatformHandler();
        cachedBitmap.target = new Paint(2);
        cachedBitmap.delegate = null;
        target = cachedBitmap;
    }
}
