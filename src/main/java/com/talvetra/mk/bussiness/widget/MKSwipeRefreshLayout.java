package com.talvetra.mk.bussiness.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The MK page's pull-to-refresh container: holds the page and its refreshing state. */
public class MKSwipeRefreshLayout extends FrameLayout {
    public boolean refreshing;

    public MKSwipeRefreshLayout(Context context) {
        super(context);
    }

    public MKSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }
}
