/*
 * Runs an ordered set of tabs inside an activity, where each tab pairs a clickable view in the tab
 * container with a TabFragment that is created on demand in the fragment container. In onCreate,
 * getTabs supplies TabInfo templates, and setTabs clones them into a sparse array keyed by
 * position. The views are bound on the first switchTab through initTabs. A click finds the index
 * of the clicked view and then does one of three things: creates and selects a missing fragment
 * through switchTab, reselects the current one, or swaps to another existing one through
 * setCurrentFragment, which hides the old fragment and shows the new one in a single transaction.
 * The support fragments entry is dropped from the bundle on create and on save, so tab fragments
 * are not restored from saved state, and onDestroy removes every created fragment.
 */
package com.talvetra.framework.base;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import re.ResIds;

/**
 * activity中含有一组有序tab控件的基类
 * 初始化时传入TabInfo, 点击tab时创建相应的fragment并显示. 需要继承自该类实现各种功能
 */
public abstract class BaseTabGroupActivity extends BaseActivity {

    /**
     * Keys are positions 0..n-1 written by setTabs; every loop calls tabs.get(i) for i below
     * size(), so the keys must stay contiguous from 0.
     */
    public final SparseArray<TabInfo> tabs = new SparseArray<>();
    public ViewGroup tabContainer;

    public TabFragment currentFragment;
    /**
     * Updated only in setCurrentFragment, and only when the target's tab has a bound view;
     * otherwise the previous index is kept.
     */
    public int currentIndex;

    public OnFragmentSelectedListener tabSelectedListener;

    /**
     * Stays false until initTabs runs, which switchTab triggers lazily on its first call.
     */
    public boolean tabsInitialized;

    public abstract TabInfo[] getTabs();

    public void onTabFragmentCreated(TabFragment fragment) {
    }

    public void onTabFragmentSelected(int index, TabFragment fragment) {
    }

    public void onTabClicked(int index) {
    }

    public final View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TabFragment switchFragment = null;
            int switchIndex;
            // 未找到时 switchIndex 等于 tabs.size()
            for (switchIndex = 0; switchIndex < tabs.size(); switchIndex++) {
                if (TabInfo.getView(tabs.get(switchIndex)) == v) {
                    switchFragment = TabInfo.getFragment(tabs.get(switchIndex));
                    break;
                }
            }
            if (interceptTabClick(switchIndex)) {
                return;
            }
            onTabClicked(switchIndex);
            // A null fragment means the tab was never created (not preloaded). switchTab creates
            // and selects it, but on this path neither onActivateTab nor the listener is called.
            if (switchFragment == null) {
                switchTab(switchIndex);
            } else {
                // Clicking the tab that is already shown only notifies the fragment; nothing is
                // hidden or shown.
                if (currentFragment == switchFragment) {
                    currentFragment.onReselectTab();
                } else {
                    setCurrentFragment(switchFragment);
                    currentFragment.onActivateTab();
                    if (tabSelectedListener != null) {
                        tabSelectedListener.onFragmentSelected(switchFragment);
                    }
                }
            }
        }
    };

    /**
     * Returns true only when the index is in range and its fragment differs from the current one.
     */
    public boolean switchTab(int index) {
        if (!tabsInitialized) {
            initTabs();
        }
        if (index >= 0 && index < tabs.size()) {
            createTabFragment(index);
            return setCurrentFragment(TabInfo.getFragment(tabs.get(index)));
        }
        return false;
    }

    /**
     * Does nothing if there is no TabInfo at the index or its fragment already exists, so repeated
     * calls are harmless.
     */
    public final void createTabFragment(int index) {
        TabInfo tabInfo = tabs.get(index);
        if (tabInfo != null && TabInfo.getFragment(tabInfo) == null) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            TabFragment tabFragment = (TabFragment) Fragment.instantiate(this, TabInfo.getFragmentClass(tabInfo).getName());
            // The subclass hook runs before the fragment is added or committed.
            onTabFragmentCreated(tabFragment);
            tabFragment.setTabRetained(false);
            if (TabInfo.isPreload(tabInfo)) {
                tabFragment.preloaded = true;
            }
            TabInfo.setFragment(tabInfo, tabFragment);
            if (!TabInfo.getFragment(tabInfo).isAdded()) {
                transaction.add(ResIds.fragmentContainer, tabFragment);
            }
            // The tab view is looked up and bound again here, so a tab created outside initTabs
            // still gets the click listener.
            int viewId = TabInfo.getViewId(tabInfo);
            View view = tabContainer.findViewById(viewId);
            TabInfo.setView(tabInfo, view);
            tabInfo.view.setOnClickListener(tabClickListener);
            // New fragments are added hidden; only setCurrentFragment shows a fragment.
            transaction.hide(tabFragment);
            transaction.commit();
        }
    }

    /**
     * Returning true consumes the click before onTabClicked and any switch. For a view that is not
     * a tab, the index is tabs.size().
     */
    public boolean interceptTabClick(int switchIndex) {
        return false;
    }

    public void onTabIndexChanged(int index) {
    }

    /**
     * Reports the clicked index to onTabClicked without switching tabs, using the same tabs.size()
     * value when nothing matches.
     */
    public final View.OnClickListener tabIndexClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int switchIndex;
            for (switchIndex = 0; switchIndex < tabs.size()
                    && TabInfo.getView(tabs.get(switchIndex)) != v; switchIndex++) {
            }
            onTabClicked(switchIndex);
        }
    };

    /**
     * Updates the selected state of the views and currentIndex first, then pauses and hides the
     * previous fragment and shows the next one in a single commit. Returns false if next is
     * already current.
     */
    public final boolean setCurrentFragment(TabFragment next) {
        if (next == currentFragment) {
            return false;
        }
        for (int i = 0; i < tabs.size(); i++) {
            View view = TabInfo.getView(tabs.get(i));
            if (view != null) {
                if (next == TabInfo.getFragment(tabs.get(i))) {
                    view.setSelected(true);
                    currentIndex = i;
                } else {
                    view.setSelected(false);
                }
            }
        }
        // Runs before the transaction. If next has no bound view, this receives the old index.
        onTabIndexChanged(currentIndex);
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        TabFragment previous = currentFragment;
        currentFragment = next;
        if (previous != null) {
            previous.onPauseTab();
            transaction.hide(previous);
            previous.setActive(false);
        }
        // onResumeTab is called only when canHandleBack is true, the same condition that onPause
        // and onResume check.
        if (currentFragment.canHandleBack()) {
            currentFragment.onResumeTab();
        }
        transaction.show(currentFragment);
        currentFragment.setActive(true);
        transaction.commit();
        onTabFragmentSelected(currentIndex, currentFragment);
        return true;
    }

    @Override
    public void onBackPressed() {
        if (currentFragment != null && currentFragment.canHandleBack()) {
            currentFragment.handleBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The key is removed before super.onCreate so the fragment manager finds no saved
        // fragments to restore. The tabs are then rebuilt from getTabs.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        setTabs(getTabs());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (currentFragment != null && currentFragment.canHandleBack()) {
            currentFragment.onPauseTab();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (currentFragment != null && currentFragment.canHandleBack()) {
            // isTabResumed prevents a second onResumeTab when setCurrentFragment has already
            // resumed the tab.
            if (!currentFragment.isTabResumed()) {
                currentFragment.onResumeTab();
            }
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Removed after super writes it, so the saved bundle never carries the tab fragments.
        outState.remove("android:support:fragments");
    }

    /**
     * Puts array element i at key i. Calling it again with a shorter array overwrites only the
     * leading keys and leaves later entries in place.
     */
    public final void setTabs(TabInfo... tabs) {
        for (int i = 0; i < tabs.length; i++) {
            setTab(i, tabs[i]);
        }
    }

    public void setTab(int index, TabInfo tab) {
        // Stores a clone, so the fragment and view bound later never change the caller's template.
        tabs.put(index, tab.clone());
    }

    /**
     * Each tab's viewId must resolve inside the tab container, because the listener is set on the
     * result without a null check.
     */
    public final void initTabs() {
        tabContainer = findViewById(ResIds.tabContainer);
        //反向遍历
        for (int i = tabs.size() - 1; i >= 0; i--) {
            int viewId = TabInfo.getViewId(tabs.get(i));
            View tabView = tabContainer.findViewById(viewId);
            TabInfo.setView(tabs.get(i), tabView);
            tabs.get(i).view.setOnClickListener(tabClickListener);
            if (TabInfo.isPreload(tabs.get(i))) {
                createTabFragment(i);
            }
        }
        tabsInitialized = true;
    }

    public View fragmentContainer = null;

    /**
     * On ON_DESTROY it unregisters itself, then clears the ResIds.tag tag on the fragment
     * container. The container is looked up once and then cached in fragmentContainer.
     */
    public LifecycleObserver fragmentContainerObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.getLifecycle().removeObserver(this);

                if (fragmentContainer == null) {
                    fragmentContainer = findViewById(ResIds.fragmentContainer);
                }

                if (fragmentContainer != null) {
                    fragmentContainer.setTag(ResIds.tag, null);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // 移除已创建的fragment
        for (int i = 0; i < tabs.size(); i++) {
            TabInfo tabInfo = tabs.get(i);
            if (tabInfo != null && TabInfo.getFragment(tabInfo) != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(TabInfo.getFragment(tabInfo));
                transaction.commitAllowingStateLoss();
            }
        }
        // Clearing the tabs before super.onDestroy drops every fragment and view reference the
        // activity holds.
        tabs.clear();
        super.onDestroy();
    }

    @Override
    public boolean o() {
        return true;
    }

    public interface OnFragmentSelectedListener {
        void onFragmentSelected(TabFragment fragment);
    }

    /**
     * Holds one tab's fragment class, its view id and its preload flag, plus the view and fragment
     * bound at runtime. The static accessors read and write these same public fields.
     */
    public static final class TabInfo implements Cloneable {

        public View view;
        public TabFragment fragment;
        public int viewId;
        public boolean preload;

        public Class<? extends TabFragment> fragmentClass;

        public TabInfo(Class<? extends TabFragment> fragmentClass, @IdRes int viewId, boolean preload) {
            this.fragmentClass = fragmentClass;
            this.viewId = viewId;
            this.preload = preload;
        }

        public static View getView(TabInfo tabInfo) {
            return tabInfo.view;
        }

        public static View setView(TabInfo tabInfo, View view) {
            tabInfo.view = view;
            return view;
        }

        public static TabFragment getFragment(TabInfo tabInfo) {
            TabFragment fragment = tabInfo.fragment;
            return fragment;
        }

        public static TabFragment setFragment(TabInfo tabInfo, TabFragment fragment) {
            tabInfo.fragment = fragment;
            return fragment;
        }

        public static int getViewId(TabInfo tabInfo) {
            return tabInfo.viewId;
        }

        public static boolean isPreload(TabInfo tabInfo) {
            return tabInfo.preload;
        }

        public static Class getFragmentClass(TabInfo tabInfo) {
            return tabInfo.fragmentClass;
        }

        /**
         * Copies the class, view id, preload flag and view but not the fragment, so every stored
         * entry starts without a fragment and createTabFragment will build one.
         */
        @Override
        public TabInfo clone() {
            TabInfo tabInfo = new TabInfo(fragmentClass, viewId, preload);
            tabInfo.view = this.view;
            return tabInfo;
        }
    }
}
