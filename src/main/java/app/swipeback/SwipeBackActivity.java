/*
 * Base activity that wraps every content view in a SwipeBackLayout (when isSwipeBackEnabled
 * returns true) and then in a PageContainer keyed by the activity's hashCode. It also records page
 * lifetimes in the shared PageTracker. onCreate adds a PageRecord under hashCode if none exists,
 * and onDestroy removes it, so both must see the same hashCode; onDestroy also dismisses a showing
 * loadingDialog. On Android 8.0 and 8.1, setRequestedOrientation ignores the request when the
 * window theme is translucent or floating.
 */
package app.swipeback;

import app.pagespeed.PageContainer;
import app.pagespeed.PageRecord;
import app.pagespeed.PageTracker;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galravan.mdlog.MDLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import androidx.appcompat.app.AppCompatActivity;

public abstract class SwipeBackActivity extends AppCompatActivity {

    /**
     * Stays null while swipe back is disabled; each setContentView call replaces it with a new
     * layout while enabled.
     */
    public SwipeBackLayout swipeLayout;

    /**
     * Handed to every SwipeBackLayout, which calls onBackPressed on its target after a long enough
     * edge swipe.
     */
    public final BackCallback backCallback = new BackCallback(this);

    public Dialog loadingDialog;

    /**
     * Subclasses return false to get plain PageContainer wrapping without the swipe layer.
     */
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Track page creation
        PageTracker tracker = PageTracker.instance;
        String simpleName = getClass().getSimpleName();
        int hashCode = hashCode();
        SparseArray pages = tracker.pages;
        // Keeps an existing record for the same hashCode, so createTime reflects the first
        // registration.
        if (pages.get(hashCode) == null) {
            PageRecord record = new PageRecord();
            record.loadTime = 0L;
            record.reported = false;
            record.pageName = simpleName;
            record.tracker = tracker;
            record.createTime = System.currentTimeMillis();
            pages.put(hashCode, record);
        }
        // Each MaintabActivity creation more than 5 s after the process started (known from API 24)
        // decrements normalLaunch.
        if ("MaintabActivity".equalsIgnoreCase(simpleName) && Build.VERSION.SDK_INT >= 24
                && SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime() > 5000L) {
            MDLog.d("pageSpeed", "setNormalLaunch false");
            tracker.normalLaunch.decrementAndGet();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clean up page tracking
        PageTracker tracker = PageTracker.instance;
        int hashCode = hashCode();
        SparseArray pages = tracker.pages;
        PageRecord record = (PageRecord) pages.get(hashCode);
        if (record != null) {
            pages.remove(hashCode);
            record.tracker = null;
        }

        // Only a dialog still on screen is dismissed and released here.
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        if (isSwipeBackEnabled()) {
            swipeLayout = new SwipeBackLayout(this);
        }
        if (swipeLayout != null) {
            // Inflating with a null parent means the layout root's own layout attributes are not
            // applied, and attach then adds the view with default params.
            View v = LayoutInflater.from(this).inflate(layoutResID, null);
            swipeLayout.attach(v, null, backCallback);
            super.setContentView(PageContainer.wrap(swipeLayout, this.hashCode()));
        } else {
            View v = LayoutInflater.from(this).inflate(layoutResID, null);
            super.setContentView(PageContainer.wrap(v, this.hashCode()));
        }
    }

    @SuppressWarnings("JavaReflectionMemberAccess")
    @Override
    public final void setRequestedOrientation(int requestedOrientation) {
        // 8.0的潜规则太多，此处只能特殊化处理
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            boolean isTranslucentOrFloating = false;
            TypedArray obtainStyledAttributes = null;
            try {
                // Reads the internal Window styleable array by reflection, resolves it against the
                // theme and asks ActivityInfo.isTranslucentOrFloating; any failure leaves the flag
                // false, so the request goes through.
                Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
                Field windowField = styleableClass.getDeclaredField("Window");
                windowField.setAccessible(true);
                int[] window_attrs = (int[]) windowField.get(null);
                obtainStyledAttributes = obtainStyledAttributes(window_attrs);
                final Method isTranslucentOrFloatingMethod = ActivityInfo.class.getDeclaredMethod("isTranslucentOrFloating", TypedArray.class);
                isTranslucentOrFloatingMethod.setAccessible(true);
                isTranslucentOrFloating = (Boolean) isTranslucentOrFloatingMethod.invoke(null, obtainStyledAttributes);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Recycled in finally so the TypedArray is returned even when reflection throws.
                if (obtainStyledAttributes != null) {
                    obtainStyledAttributes.recycle();
                }
            }
            if (isTranslucentOrFloating) {
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public void setContentView(View view) {
        if (isSwipeBackEnabled()) {
            swipeLayout = new SwipeBackLayout(this);
        }
        if (swipeLayout != null) {
            swipeLayout.attach(view, null, backCallback);
            super.setContentView(PageContainer.wrap(swipeLayout, this.hashCode()));
        } else {
            super.setContentView(PageContainer.wrap(view, this.hashCode()));
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (isSwipeBackEnabled()) {
            swipeLayout = new SwipeBackLayout(this);
        }
        if (swipeLayout != null) {
            swipeLayout.attach(view, params, backCallback);
            super.setContentView(PageContainer.wrap(swipeLayout, this.hashCode()));
        } else {
            // Without swipe back, the given params go on the container, and the view fills it with
            // match-parent (-1) size.
            final PageContainer container = new PageContainer(view.getContext(), this.hashCode());
            container.setLayoutParams(params);
            container.addView(view, new ViewGroup.LayoutParams(-1, -1));
            super.setContentView(container);
        }
    }
}
