package app.loadmore;

import app.service.ViewTracker;

import android.view.View;

import com.talvetra.autotracker.android.sdk.MATInstrumented;
import com.talvetra.framework.view.pulltorefresh.LoadMoreButton;

public final class LoadMoreButtonClickListener implements View.OnClickListener {
    public final LoadMoreButton button;

    public LoadMoreButtonClickListener(LoadMoreButton button) {
        this.button = button;
    }

    @Override
    @MATInstrumented
    public void onClick(View v) {
        ViewTracker.trackClick(v);
        ViewClickCallback callback = button.loadMoreListener;
        if (callback != null) {
            callback.onClick(v);
        }
    }
}
