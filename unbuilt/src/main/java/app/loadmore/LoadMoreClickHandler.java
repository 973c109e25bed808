package app.loadmore;

import app.bridge5.MomoAdapter;
import app.service.ViewTracker;

import android.view.View;

import com.talvetra.autotracker.android.sdk.MATInstrumented;
import com.talvetra.framework.view.pulltorefresh.MomoPtrListView;

public final class LoadMoreClickHandler implements ViewClickCallback {
    public final MomoPtrListView listView;

    public LoadMoreClickHandler(MomoPtrListView listView) {
        this.listView = listView;
    }

    @Override
    @MATInstrumented
    public void onClick(View v) {
        ViewTracker.trackClick(v);
        MomoAdapter.getInstance().getClass();
        MomoAdapter.logInfo("alex-----load More Button click");
        int defaultOffset = MomoPtrListView.DEFAULT_OFFSET;
        listView.loadMore();
    }
}
