/*
 * Toolbar and status-bar setup on top of the swipe-back activity. Each setContentView overload
 * applies the default status-bar color, sets the content through super, and then wires the
 * toolbar. As a result, toolbar and toolbarHelper exist only after content has been set. setTitle
 * updates both the toolbar, when there is one, and the activity title.
 */
package ui;

import app.ui.SystemBarUtils;

import app.swipeback.SwipeBackActivity;

import app.text.FileUtils;

import navbar.ToolbarHelper;

import menu.MenuItemClickHandler;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

public abstract class BaseToolbarActivity extends SwipeBackActivity implements MenuItemClickHandler {
    public Toolbar toolbar;
    public ToolbarHelper toolbarHelper;

    public void applyDefaultStatusBar() {
        // Passes true as isLightMode, which leads setStatusBarColor to set bit 8192.
        setStatusBarColor(getResources().getColor(2131035018), true);
    }

    public void initToolbar() {
        NavigationClickListener navigationClickListener = new NavigationClickListener(this);
        ToolbarHelper helper = new ToolbarHelper(8, false);
        View findViewById = findViewById(2131296346);
        View findViewById2 = findViewById(2131296751);
        // The toolbar view is optional. this.toolbar is read back from the helper and can be null
        // when the layout lacks that view.
        if (findViewById2 != null) {
            Toolbar toolbar = (Toolbar) findViewById2;
            // Menu clicks go to this activity as the MenuItemClickHandler. The navigation icon
            // runs NavigationClickListener, which ends in onBackPressed.
            toolbar.setOnMenuItemClickListener(this);
            toolbar.setNavigationOnClickListener(navigationClickListener);
            helper.toolbar = toolbar;
            helper.setNavigationVisible(true);
        }
        if (findViewById != null) {
            helper.rootView = findViewById;
        }
        this.toolbarHelper = helper;
        this.toolbar = (Toolbar) helper.toolbar;
    }

    public final void setContentView(int layoutResID) {
        applyDefaultStatusBar();
        super.setContentView(layoutResID);
        initToolbar();
    }

    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        applyDefaultStatusBar();
        super.setContentView(view, params);
        initToolbar();
    }

    public void setTitle(int titleId) {
        // Before content is set, the helper is null, so only the activity title changes.
        if (this.toolbarHelper != null) {
            Toolbar toolbar = (Toolbar) this.toolbarHelper.toolbar;
            if (toolbar != null) {
                toolbar.setTitle(titleId);
            }
        }
        super.setTitle(titleId);
    }

    /**
     * When isLightMode is true, setLightStatusBar(false) sets bit 8192. When it is false, the bit
     * is cleared. The color is applied the same way in both cases.
     */
    public final void setStatusBarColor(int color, boolean isLightMode) {
        if (isLightMode) {
            SystemBarUtils.setStatusBarColor(this, color);
            setLightStatusBar(false);
            return;
        }
        SystemBarUtils.setStatusBarColor(this, color);
        setLightStatusBar(true);
    }

    public final void setLightStatusBar(boolean isDarkMode) {
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // -8193 is the complement of 8192, so each branch clears or sets only that bit and
            // keeps the other flags. For example, flags 8192|1024 with isDarkMode true become
            // 1024.
            decorView.setSystemUiVisibility(isDarkMode ? systemUiVisibility & -8193 : systemUiVisibility | 8192);
        }
        // FileUtils.applyLightMode receives the inverse of isDarkMode, which matches the bit set
        // above.
        if (isDarkMode) {
            FileUtils.applyLightMode(this, false);
        } else {
            FileUtils.applyLightMode(this, true);
        }
    }

    public void setTitle(CharSequence title) {
        if (this.toolbarHelper != null) {
            Toolbar toolbar = (Toolbar) this.toolbarHelper.toolbar;
            if (toolbar != null) {
                toolbar.setTitle(title);
            }
        }
        super.setTitle(title);
    }

    public void setContentView(View view) {
        applyDefaultStatusBar();
        super.setContentView(view);
        initToolbar();
    }
}
