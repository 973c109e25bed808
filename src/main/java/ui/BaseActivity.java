/*
 * A base activity that adds crash guards, page tracking and night-mode handling on top of the
 * toolbar activity. onCreate and onResume publish the Page from buildPageInfo to PageRouter and
 * PageHolder. onCreate, onStart and onResume keep lastConfiguration and lastUiMode up to date, so
 * a uiMode change can trigger recreate() or a rewrite of the resource configuration. findViewById
 * caches views through weak references, and finish removes this activity from ActivityTracker's
 * chain. Several lifecycle overrides log or swallow framework exceptions instead of letting them
 * crash the app.
 */
package ui;

import app.push.dispatch.LogBuilder;


import app.diagnostics.util.ChannelEvent;

import page.Page;
import page.PageHolder;
import page.PageRouter;
import page.PageTypeDefault;
import page.ErrorLogger;
import page.ViewType;

import registry.PageEntry;
import registry.PageRegistry;

import permission.PermissionRecorder;

import kotlin.Lazy;

import compat.ActivityHelper;

import app.common.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;

import com.galravan.mdlog.MDLog;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;

public abstract class BaseActivity extends BaseToolbarActivity {
    /**
     * Set at the start of onDestroy. From then on, isFinishing and isDestroyed both report true.
     */
    public boolean destroyed;
    /**
     * The uiMode recorded at onCreate or onStart, or just before the last recreate.
     * onConfigurationChanged compares against it.
     */
    public int lastUiMode;
    /**
     * A copy of the configuration taken at onCreate and onStart. After a pause, onResume compares
     * its uiMode with the current one.
     */
    public Configuration lastConfiguration;
    /**
     * Maps a view id to a WeakReference of the view, so cached views can still be
     * garbage-collected.
     */
    public final HashMap viewCache;
    /**
     * Becomes true in onPause. onResume only considers rewriting the configuration when this is
     * set.
     */
    public boolean paused;

    public BaseActivity() {
        this.viewCache = new HashMap();
        new WeakHandler(this, 0);
        this.paused = false;
    }

    /**
     * The default descriptor uses the concrete class name and empty extra fields. Subclasses can
     * override it. onResume compares the result with PageHolder.currentPage using equals.
     */
    public Page buildPageInfo() {
        String name = getClass().getName();
        PageTypeDefault pageTypeDefault = PageTypeDefault.INSTANCE;
        ViewType viewType = ViewType.DEFAULT;
        return new Page(name, "", "", pageTypeDefault, viewType);
    }

    public final View findViewById(int id) {
        View view = null;
        Integer key = Integer.valueOf(id);
        // If the cached view has been collected, get() returns null and the code falls through to
        // a fresh lookup.
        if (this.viewCache.get(key) != null) {
            view = (View) ((WeakReference) this.viewCache.get(Integer.valueOf(id))).get();
        }
        if (view == null) {
            view = super.findViewById(id);
            // ViewStub results are not cached because a stub leaves the hierarchy once it
            // inflates. A null result is cached as a reference to null, so the next call looks it
            // up again.
            if (!(view instanceof ViewStub)) {
                this.viewCache.put(key, new WeakReference(view));
            }
        }
        return view;
    }

    public final void finish() {
        LinkedList activityChain = ActivityTracker.activityChain;
        // Searches the shared chain for a record carrying this activity's hash. On the first match
        // it removes one equal record and breaks at once, so the loop never goes on iterating a
        // list it has just modified.
        for (Object record : activityChain) {
            ActivityRecord activityRecord = new ActivityRecord();
            activityRecord.activityHash = hashCode();
            if (record.equals(activityRecord)) {
                ActivityRecord activityRecord2 = new ActivityRecord();
                activityRecord2.activityHash = hashCode();
                activityChain.remove(activityRecord2);
                break;
            }
        }
        // An exception from the framework's finish is logged, not rethrown.
        try {
            super.finish();
        } catch (Exception e) {
            MDLog.printErrStackTrace("COMMON", e);
        }
    }

    /**
     * Both startActivityForResult overloads go through startActivityFrom, with this class name as
     * the source tag.
     */
    public final void startActivityForResult(Intent intent, int i) {
        startActivityFrom(intent, null, getClass().getName(), i);
    }

    public final void startActivityForResult(Intent intent, int i, Bundle bundle) {
        startActivityFrom(intent, bundle, getClass().getName(), i);
    }

    /**
     * Tags the outgoing intent with an "afrom" extra that names the starting screen. When str is
     * empty, this class name is used instead. An intent that already carries a non-empty afrom
     * keeps it, so a forwarded intent still names its first sender.
     */
    public final void startActivityFrom(Intent intent, Bundle bundle, String str, int i) {
        if (TextUtils.isEmpty(str)) {
            str = getClass().getName();
        }
        str = String.valueOf(str).concat("");
        if (TextUtils.isEmpty(intent.getStringExtra("afrom"))) {
            intent.putExtra("afrom", str);
        }
        super.startActivityForResult(intent, i, bundle);
    }

    /**
     * Reports destroyed as soon as the activity is finishing or onDestroy has begun.
     */
    public final boolean isDestroyed() {
        return isFinishing() || this.destroyed;
    }

    public final boolean isFinishing() {
        return super.isFinishing() || this.destroyed;
    }

    public void onBackPressed() {
        // An IllegalStateException thrown while handling back is swallowed, so the press is simply
        // dropped.
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int i = getResources().getConfiguration().uiMode;
        Log.d("NightModeHelper", "onConfigurationChanged:" + getClass().getName() + "  " + i);
        // Only a uiMode change, such as a switch between light and dark theme, recreates the
        // activity. Any other configuration change goes only to super.
        if (getResources().getConfiguration().uiMode != this.lastUiMode) {
            Log.d("NightModeHelper", "onConfigurationChanged:" + getClass().getName() + "  recreatePage");
            String str = "onConfigurationChanged:" + getClass().getName() + "  " + i;
            LogBuilder logBuilder = android.support.v4.media.LogFactory.create("momo-basic");
            logBuilder.tag = "NightModeHelper";
            logBuilder.add(ChannelEvent.ofMsg(str));
            logBuilder.commit();
            // Updated before recreate(), so a repeated callback with the same mode does not
            // recreate the activity again.
            this.lastUiMode = getResources().getConfiguration().uiMode;
            recreate();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The afrom extra is read but not kept. Any exception from this read or from
            // publishing the page goes to PageRouter's error handler.
            getIntent().getStringExtra("afrom");
            PageRouter.setCurrentPage(buildPageInfo());
        } catch (Exception e) {
            PageRouter.errorHandler.invoke(e);
        }
        // Copied because onResume later changes the resources' configuration in place through
        // updateConfiguration.
        this.lastConfiguration = new Configuration(getResources().getConfiguration());
        this.lastUiMode = getResources().getConfiguration().uiMode;
        this.paused = false;
    }

    public void onDestroy() {
        // Set before super.onDestroy, so code running during teardown already sees the activity as
        // finishing.
        this.destroyed = true;
        super.onDestroy();
        // Removes this activity's PageRegistry entry, keyed by hashCode, the same key finish uses
        // for the activity chain.
        SparseArray pageEntries = PageRegistry.entries;
        PageEntry entry = (PageEntry) PageRegistry.entries.get(hashCode());
        PageRegistry.entries.delete(hashCode());
    }

    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Posts PostCreateTask through a window view, so it runs on a later main-thread turn after
        // onPostCreate returns.
        getWindow().findViewById(16908290).post(new PostCreateTask(this));
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When several permissions were requested and fine location is among them, one granted
        // result (0, as in Android's convention) marks every result as granted. For example, {-1,
        // 0} becomes {0, 0}. A single-permission request is left unchanged.
        if (permissions.length > 1) {
            for (String permission : permissions) {
                if ("android.permission.ACCESS_FINE_LOCATION".equals(permission)) {
                    for (int i : grantResults) {
                        if (i == 0) {
                            Arrays.fill(grantResults, 0);
                            break;
                        }
                    }
                    break;
                }
            }
        }
        ((PermissionRecorder) ((Lazy) PermissionRecorder.instance).getValue()).getClass();
        int length = permissions.length;
        // For each permission where the system will show no further rationale, a denied result
        // (-1) stores true under the permission name through CommonUtils.putValue. Results
        // rewritten to 0 above are never stored.
        for (int i2 = 0; i2 < length; i2++) {
            if (!ActivityHelper.shouldShowRequestPermissionRationale(this, permissions[i2])) {
                String str = permissions[i2];
                if (grantResults[i2] == -1) {
                    CommonUtils.putValue(Boolean.valueOf(true), str);
                }
            }
        }
    }

    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // A failure while restoring state is logged, so a bad bundle does not crash the activity.
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Throwable th) {
            MDLog.printErrStackTrace(BaseActivity.class.getSimpleName(), th);
        }
    }

    public void onResume() {
        // After a pause, if the current uiMode differs from the snapshot, the current
        // configuration is rewritten to keep the old uiMode instead of recreating. For example,
        // with snapshot mode A and current mode B, lastConfiguration becomes the current
        // configuration with mode A and is pushed back into the resources.
        if (this.lastConfiguration != null && this.paused && this.lastConfiguration.uiMode != getResources().getConfiguration().uiMode) {
            String str = getClass().getName() + "updateConfiguration \noldConfiguration:" + this.lastConfiguration.hashCode() + "  oldConfiguration uiMode:" + this.lastConfiguration.uiMode + "\nnewConfiguration:" + getResources().getConfiguration().hashCode() + "  newConfiguration uiMode:" + getResources().getConfiguration().uiMode;
            LogBuilder logBuilder = android.support.v4.media.LogFactory.create("momo-basic");
            logBuilder.tag = "NightModeHelper";
            logBuilder.add(ChannelEvent.ofMsg(str));
            logBuilder.commit();
            int i = this.lastConfiguration.uiMode;
            // A context built from the old configuration supplies the display metrics. It is
            // created before lastConfiguration is overwritten.
            Context createConfigurationContext = createConfigurationContext(this.lastConfiguration);
            this.lastConfiguration.setTo(getResources().getConfiguration());
            this.lastConfiguration.uiMode = i;
            getResources().updateConfiguration(this.lastConfiguration, createConfigurationContext.getResources().getDisplayMetrics());
            Log.d("NightModeHelper", getClass().getName() + " updateConfiguration");
        }
        super.onResume();
        try {
            Page buildPageInfo = buildPageInfo();
            ErrorLogger errorHandler = PageRouter.errorHandler;
            // currentPage is replaced only when the new page differs and is not of the ALTERNATE
            // view type, so an alternate view never becomes the current page.
            if (!Intrinsics.areEqual(PageHolder.currentPage, buildPageInfo) && !Intrinsics.areEqual(buildPageInfo.viewType, ViewType.ALTERNATE)) {
                PageHolder.currentPage = buildPageInfo;
            }
        } catch (Exception e) {
            PageRouter.errorHandler.invoke(e);
        }
    }

    public final void onSaveInstanceState(Bundle outState) {
        try {
            // A failure while saving state is logged rather than thrown.
            super.onSaveInstanceState(outState);
        } catch (Throwable th) {
            MDLog.printErrStackTrace(BaseActivity.class.getSimpleName(), th);
        }
    }

    public void onStart() {
        super.onStart();
        // Refreshes the snapshot on every start, so later checks compare against the configuration
        // of the most recent start.
        this.lastConfiguration = new Configuration(getResources().getConfiguration());
        this.lastUiMode = getResources().getConfiguration().uiMode;
    }

    public final void unregisterReceiver(BroadcastReceiver receiver) {
        // A null receiver is ignored. An exception from unregistering, such as for a receiver that
        // was never registered, is logged.
        if (receiver != null) {
            try {
                super.unregisterReceiver(receiver);
            } catch (Exception e) {
                MDLog.printErrStackTrace(BaseActivity.class.getSimpleName(), e);
            }
        }
    }
}
