/*
 * A pull-to-refresh list with a load-more footer: a LoadMoreButton wrapped in a FrameLayout and
 * added as a footer view. The constructor resets the base class's pull state and builds the fling
 * and scroll helpers. It then creates the footer, which starts hidden. Footer visibility is
 * recomputed on size changes from the data count, the visible flag and load-more support. loadMore
 * puts the button into its loading state, which is recorded only in the button's own loading flag.
 */
package com.talvetra.framework.view.pulltorefresh;

import app.loadmore.LoadMoreClickHandler;
import loadmore.PullToRefreshListener;

import scroll.ScrollAnimator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.galravan.mdlog.MDLog;

import logging.Logger;

import motion.FlingRunnable;

import refresh.PtrListViewBase;

@Deprecated
public class MomoPtrListView extends PtrListViewBase {
    public static final int DEFAULT_OFFSET = 0;
    public LoadMoreButton loadMoreButton;
    public FrameLayout loadMoreContainer;
    public int loadMoreOffset;
    public boolean loadMoreVisible;
    public boolean supportLoadMore;

    public MomoPtrListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activePointerId = -1;
        headerView = null;
        headerContainer = null;
        refreshListener = null;
        lastTouchY = 0.0F;
        headerHeight = 0;
        pullOffset = 0;
        scrollListener = null;
        touchListener = null;
        pullEnabled = true;
        flingRunnable = new FlingRunnable(1, this);
        scrollAnimator = new ScrollAnimator(2, this);
        refreshing = false;
        // supportLoadMore must be true before initLoadMoreButton runs, because that method builds
        // the footer only when support is on; Java's default false would skip creation.
        initPullView();
        this.supportLoadMore = true;
        initLoadMoreButton();
        this.supportLoadMore = true;
        this.loadMoreVisible = true;
        this.loadMoreOffset = DEFAULT_OFFSET;
    }

    public final void initLoadMoreButton() {
        if (supportLoadMore){
            if (loadMoreButton == null) {
                // The footer is built only once, and later calls just reset visibility. With
                // attachToRoot false, inflate returns the inflated root, which must be a
                // LoadMoreButton for the cast to succeed.
                loadMoreButton = (LoadMoreButton) LayoutInflater.from(getContext()).inflate(2131492901, this, false);
                loadMoreButton.setOnLoadMoreClickListener(new LoadMoreClickHandler(this));
                this.loadMoreContainer = new FrameLayout(getContext());
                // -1 is MATCH_PARENT for both width and height.
                this.loadMoreContainer.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
                this.loadMoreContainer.addView(this.loadMoreButton);
                addFooterView(this.loadMoreContainer);
            }
            // Passing false always hides the button, so a newly built or re-enabled footer stays
            // hidden until a size change recomputes it.
            updateLoadMoreVisibility(false);
        } else if (loadMoreButton != null){
            // Turning support off hides the button but leaves its container attached as a footer.
            loadMoreButton.setVisibility(GONE);
        }
    }

    public final void updateLoadMoreVisibility(boolean delay) {
        // When true, visibility is recomputed. The button shows only if loadMoreVisible and
        // supportLoadMore are set, the button exists and getDataCount is non-zero. With 0 items it
        // stays hidden even if visibility was requested.
        if (delay){
            boolean hideLoadMore = getDataCount() == 0;
            if (!this.loadMoreVisible || !this.supportLoadMore || this.loadMoreButton == null || hideLoadMore){
                if (this.loadMoreButton != null) {
                    this.loadMoreButton.setVisibility(GONE);
                }
            } else {
                this.loadMoreButton.setVisibility(VISIBLE);
            }
        } else if (this.loadMoreButton != null){
            this.loadMoreButton.setVisibility(GONE);
        }
    }

    public final void loadMore() {
        // Each guard only logs and leaves state unchanged. The button must exist, be enabled, be
        // visible and not already be loading before it enters the loading state.
        if (!this.supportLoadMore || this.loadMoreButton == null){
            Logger.getInstance().warn("zoe------onLoadMore 没有开启加载更多");
        } else if (!this.loadMoreButton.isEnabled()){
            Logger.getInstance().logInfo("zoe===* loadMoreButton.isEnabled() FALSE");
        } else if (this.loadMoreButton.getVisibility() !=  VISIBLE || this.loadMoreButton.loading){
            Logger.getInstance().logInfo("zoe===* is loading more : " + this.loadMoreButton.loading + "");
        } else if (this.loadMoreButton.loading){
            Logger.getInstance().warn("zoe------onLoadMore 已经在加载中，返回");
        } else {
            // Setting loading first makes any repeat call stop at the guards above until the flag
            // is cleared.
            this.loadMoreButton.loading = true;
            this.loadMoreButton.loadingIcon.setVisibility(VISIBLE);
            // Clearing first stops any earlier animation, so the loading animation starts again
            // from its beginning.
            this.loadMoreButton.loadingIcon.clearAnimation();
            this.loadMoreButton.loadingIcon.startAnimation(AnimationUtils.loadAnimation(this.loadMoreButton.getContext(), 2130772043));
            this.loadMoreButton.loadingText.setText(2131689601);
        }
    }

    public void setSupportSwipeRefresh(boolean support) {
        throw null;
    }

    public void setLoadMoreButtonEnabled(boolean enabled) {
        if (this.loadMoreButton != null) {
            this.loadMoreButton.setEnabled(enabled);
        }
    }

    public void setLoadMoreButtonVisible(boolean visible) {
        if (this.loadMoreButton != null) {
            // With no button the flag is left unchanged, so a later updateLoadMoreVisibility(true)
            // still uses the old value.
            this.loadMoreVisible = visible;
            this.loadMoreButton.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public View getLoadMoreButton() {
        // Returns the wrapping container rather than the LoadMoreButton itself, or null before the
        // footer is built.
        if (this.loadMoreContainer != null) {
            return this.loadMoreContainer;
        }
        return null;
    }

    public void setLoadMoreText(String text) {
        if (this.loadMoreButton != null) {
            this.loadMoreButton.setText(text);
        }
    }

    public void setLoadMoreText(int res) {
        if (this.loadMoreButton != null) {
            this.loadMoreButton.setText(res);
        }
    }

    public void setLoadMoreOffset(int offset) {
        this.loadMoreOffset = offset;
    }

    public void setLoadMoreBackgroundColor(int color) {
        if (this.loadMoreButton != null) {
            this.loadMoreButton.setBackgroundColor(color);
        }
    }

    public void setSupportLoadMore(boolean supportLoadMore) {
        // Changing support immediately rebuilds or hides the footer through initLoadMoreButton.
        this.supportLoadMore = supportLoadMore;
        initLoadMoreButton();
    }

    public void setRefereshColors(int... ids) {

    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change is where footer visibility is recomputed from the current data count and
        // flags.
        updateLoadMoreVisibility(true);
    }

    public  PullToRefreshListener getOnPtrListener() {
        return null;
    }

    public void setOnPtrListener(PullToRefreshListener listener) {

    }

    public void setProgressViewOffset(int colorsResourceId) {
        // Only logs for a negative argument; nothing is applied for any value.
        if (colorsResourceId < 0) {
            MDLog.e("ListView","Please bind SwipeRefreshLayout at first!");
        }
    }
}
