/*
 * A linear-layout footer button that shows a loading icon and tip text. After inflation it finds
 * both children and installs its own click handler. Load-more clicks reach the callback held in
 * loadMoreListener, while any listener a caller passes to setOnClickListener is dropped.
 */
package com.talvetra.framework.view.pulltorefresh;

import app.loadmore.LoadMoreButtonClickListener;
import app.loadmore.ViewClickCallback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvolia.outbase.R;

@Deprecated
public class LoadMoreButton extends LinearLayout {
    public ViewClickCallback loadMoreListener;
    public boolean loading = false;
    public ImageView loadingIcon;
    public TextView loadingText;

    public LoadMoreButton(Context cont, AttributeSet attrs) {
        super(cont, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The child lookups need inflation to be complete, so calling setText before
        // onFinishInflate would hit a null loadingText.
        this.loadingIcon = (ImageView) findViewById(R.id.ptr_classic_header_rotate_view);
        this.loadingText = (TextView) findViewById(R.id.loading_tip_txt);
        setOnClickListener(null);
    }

    @Override
    public void setOnClickListener(View.OnClickListener clickListener) {
        // The argument is discarded: every call, including the null one from onFinishInflate,
        // installs a new LoadMoreButtonClickListener bound to this button.
        super.setOnClickListener(new LoadMoreButtonClickListener(this));
    }

    public void setOnLoadMoreClickListener(ViewClickCallback listener) {
        this.loadMoreListener = listener;
    }

    public void setText(String text) {
        this.loadingText.setText(text);
    }

    public void setText(int resId) {
        this.loadingText.setText(resId);
    }
}
