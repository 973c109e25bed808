/*
 * Deletes offline package directories on disk and reports what was removed. startMonitor does its
 * work at most once per process. It compares the switch read at class load with the last stored
 * value and clears the disk cache when the switch turns off. It launches a background task on the
 * IO dispatcher only when the switch is on. cleanDir adds each directory it clears to the shared
 * cleanedPaths set; reportCleanResult reads that set, compares it with the list stored on its
 * previous run, sends log events and stores the new list.
 */
package app.cleaner;

import app.push.dispatch.LogBuilder;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.offline.OfflineUtils;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import android.support.v4.media.LogFactory;
import android.text.TextUtils;
import android.util.Log;

import app.diagnostics.util.ChannelEvent;

import app.common.CommonUtils;

import app.text.StringUtils;
import app.text.FileUtils;

import cache.DiskCacheCleaner;

import kotlin.ResultKt;

import com.galravan.mdlog.MDLog;

import kotlin.Result.Failure;
import kotlin.Unit;
import lang.ResultUtils;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

import kotlin.jvm.internal.Intrinsics;

public final class PackageCleaner {

    public static final PackageCleaner INSTANCE = new PackageCleaner();
    /**
     * Set by the first startMonitor call and never reset in this class, so every later call
     * returns at once.
     */
    public static final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Read once when the class loads, so a later change to the stored value is not seen by this
     * process.
     */
    public static final boolean monitorSwitch = CommonUtils.getBoolean("key_fep_offline_disk_monitor_switch", false);
    /**
     * Absolute paths that cleanDir handled without a thrown error, kept in insertion order;
     * reportCleanResult also appends a time string to it before storing it.
     */
    public static final LinkedHashSet cleanedPaths = new LinkedHashSet();
    /**
     * The list stored by the previous report, loaded in reportCleanResult. It is empty when
     * nothing usable is stored or parsing throws.
     */
    public static Object preCleanedList = EmptySet.INSTANCE;

    /**
     * Loads the previous list, sends a success event and then an intersect event for paths cleaned
     * both then and now, and finally stores the current paths; it reports only what cleanDir
     * recorded before this call.
     */
    public static final void reportCleanResult(PackageCleaner packageCleaner) {
        Object list;
        packageCleaner.getClass();
        parse:
        {
            try {
                String string = CommonUtils.getString("key_fep_package_cleaner_list_intersect", "[]");
                if (StringUtils.hasText(string)) {
                    // Only text that starts with "[" after trimming is parsed; any other text, or
                    // an exception caught below, leaves the previous list empty.
                    if (StringsKt.startsWith(StringsKt.trim(string).toString(), "[", false)) {
                        JSONArray jSONArray = new JSONArray(string);
                        // Parsed into a LinkedHashSet, so duplicates collapse and stored order is
                        // kept.
                        LinkedHashSet parsed = new LinkedHashSet(jSONArray.length());
                        list = parsed;
                        int length = jSONArray.length();
                        for (int i = 0; i < length; i++) {
                            parsed.add(jSONArray.optString(i));
                        }
                        break parse;
                    }
                }
            } catch (Throwable th) {
                MDLog.printErrStackTrace("MKPackageCleaner", th);
            }
            list = EmptySet.INSTANCE;
        }
        preCleanedList = list;
        Set set = cleanedPaths;
        // success reports are only sent before a fixed cutoff time
        if (!set.isEmpty() && System.currentTimeMillis() < 1716541863000L) {
            LogBuilder c2 = LogFactory.create("momo-web");
            c2.event = "android_mk_cleaner_success";
            c2.add(ChannelEvent.ofErrorMsg(CollectionsKt.joinToString(set, ",", "", "", -1, "...", null)));
            c2.send();
        }
        // Nothing is compared or stored when no path was cleaned in this process, so the stored
        // list from an earlier run is kept.
        if (!set.isEmpty()) {
            Collection collection = (Collection) preCleanedList;
            LinkedHashSet list2;
            if (collection instanceof Collection) {
                list2 = new LinkedHashSet(collection);
            } else {
                list2 = new LinkedHashSet();
                CollectionsKt.toCollection(collection, list2);
            }
            // Keeps only entries present in both lists. For example, stored ["/a","/b","1700"] and
            // current {"/b","/c"} give {"/b"}; the stored time string never matches a path.
            list2.retainAll(set);
            if (!list2.isEmpty()) {
                LogBuilder c3 = LogFactory.create("momo-web");
                c3.event = "android_mk_cleaner_intersect";
                c3.add(ChannelEvent.ofErrorMsg(CollectionsKt.joinToString(list2, ",", "", "", -1, "...", null)));
                // last entry of the previously stored list, or null
                Object obj = preCleanedList;
                // Because the write below appends the current time last, the final entry of a list
                // stored by this method is the time of that earlier report.
                Object last = null;
                if (obj instanceof List) {
                    List previous = (List) obj;
                    if (!previous.isEmpty()) {
                        last = previous.get(previous.size() - 1);
                    }
                } else {
                    Iterator iterator = ((Iterable) obj).iterator();
                    if (iterator.hasNext()) {
                        last = iterator.next();
                        while (iterator.hasNext()) {
                            last = iterator.next();
                        }
                    }
                }
                c3.add(ChannelEvent.ofInfo((String) last));
                c3.send();
            }
            // The time goes in last so the next run can read it back as the final entry; the
            // stored array holds this run's cleaned paths plus that time.
            set.add(String.valueOf(System.currentTimeMillis()));
            CommonUtils.putValue(new JSONArray(set).toString(), "key_fep_package_cleaner_list_intersect");
        }
    }

    /**
     * With strayOnly set, deletes the non-numeric subdirectories other than "default";
     * otherwise deletes the numbered package directories that have a config and then the directory itself.
     */
    public static void cleanDir(File file, boolean strayOnly) {
        String str2 = "default";
        // Unit marks success and is replaced by a Failure wrapper when any step throws; only
        // non-failures add the path to cleanedPaths.
        Object obj2 = Unit.INSTANCE;
        int i = 0;
        try {
            if (strayOnly) {
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    ArrayList arrayList = new ArrayList();
                    int length = listFiles.length;
                    while (i < length) {
                        File it = listFiles[i];
                        if (it.isDirectory()) {
                            String name = it.getName();
                            // For children "123", "default" and "tmp", only "tmp" is deleted in
                            // this mode.
                            if (!TextUtils.isDigitsOnly(name) && !Intrinsics.areEqual(it.getName(), str2)) {
                                arrayList.add(it);
                            }
                        }
                        i++;
                    }
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        FileUtils.deleteRecursively((File) it2.next());
                    }
                } else {
                    obj2 = null;
                }
            } else {
                File[] listFiles2 = file.listFiles();
                if (listFiles2 != null) {
                    ArrayList arrayList2 = new ArrayList();
                    int length2 = listFiles2.length;
                    while (i < length2) {
                        File it3 = listFiles2[i];
                        if (it3.isDirectory()) {
                            String name2 = it3.getName();
                            // A numbered directory is removed here only if it has a nonzero length
                            // and OfflineUtils finds a config file in it; others stay until the
                            // whole directory is deleted below.
                            if (TextUtils.isDigitsOnly(name2) && it3.length() > 0 && OfflineUtils.hasConfigFile(it3)) {
                                arrayList2.add(it3);
                            }
                        }
                        i++;
                    }
                    Iterator it4 = arrayList2.iterator();
                    while (it4.hasNext()) {
                        File file2 = (File) it4.next();
                        File file3 = new File(file2, "config.json");
                        if (file3.exists()) {
                            file3.delete();
                        }
                        FileUtils.deleteRecursively(file2);
                    }
                }
                // The directory itself is then removed, along with any children that did not
                // match, such as "default".
                FileUtils.deleteRecursively(file);
            }
        } catch (Throwable th) {
            obj2 = ResultKt.createFailure(th);
        }
        if (!(obj2 instanceof Failure)) {
            MDLog.i("MKPackageCleaner", "success delete " + file.getAbsolutePath());
            cleanedPaths.add(file.getAbsolutePath());
        }
        // Any caught throwable is sent as a failure event with its stack trace; an error while
        // sending is caught and dropped.
        Throwable a2 = ResultUtils.exceptionOrNull(obj2);
        if (a2 != null) {
            try {
                LogBuilder c2 = LogFactory.create("momo-web");
                c2.event = "android_mk_cleaner_fail";
                c2.add(ChannelEvent.ofErrorMsg(Log.getStackTraceString(a2)));
                c2.send();
            } catch (Throwable th2) {
                ResultKt.createFailure(th2);
            }
        }
    }

    public final void startMonitor(ArrayList arrayList) {
        Object result;
        try {
            if (!started.compareAndSet(false, true)) {
                return;
            }
            boolean z = monitorSwitch;
            // The last seen value decides the action. For example, stored true and current false
            // stores false, clears the cache once and returns. On the next start both are false,
            // so it returns without clearing again.
            boolean last = CommonUtils.getBoolean("key_fep_offline_disk_monitor_switch_Last", false);
            // the last seen switch value is stored; turning the switch off clears once
            if (last != z) {
                CommonUtils.putValue(z, "key_fep_offline_disk_monitor_switch_Last");
                if (!z) {
                    DiskCacheCleaner.clearCache();
                    return;
                }
            } else {
                z = last;
            }
            if (!z) {
                return;
            }
            GlobalScope scope = GlobalScope.INSTANCE;
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // PackageCleanTask gets this cleaner and the given list and runs on the IO dispatcher
            // in GlobalScope, so it is not tied to any lifecycle.
            result = BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PackageCleanTask(this, arrayList));
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // A failure to read settings, clear the cache or launch the task is reported the same way
        // as in cleanDir.
        Throwable a2 = ResultUtils.exceptionOrNull(result);
        if (a2 != null) {
            try {
                LogBuilder c2 = LogFactory.create("momo-web");
                c2.event = "android_mk_cleaner_fail";
                c2.add(ChannelEvent.ofErrorMsg(Log.getStackTraceString(a2)));
                c2.send();
            } catch (Throwable th2) {
                ResultKt.createFailure(th2);
            }
        }
    }
}
