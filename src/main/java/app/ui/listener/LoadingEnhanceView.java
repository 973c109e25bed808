/*
 * Builds a loading overlay for an activity's web view by inflating a layout into itself and
 * picking out the loading block, its image, a timeout block with title, and a close button. The
 * overlay starts with loading hidden, and the web3 flag decides how the timeout block is kept
 * clear of the top of the screen.
 */
package app.ui.listener;

import app.ui.ScreenUtils;

import app.ui.SystemBarUtils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.web2.WebViewUtils;

import com.galravan.mdlog.MDLog;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

public final class LoadingEnhanceView extends BaseEnhanceView {
    public final View closeView;
    public final ImageView loadingImage;
    public final LinearLayout loadingLayout;
    public final ConstraintLayout overtimeLayout;
    public final TextView overtimeTitle;

    public LoadingEnhanceView(Activity activity, MKWebView mkWebView, boolean isWeb3Page) {
        super(activity, mkWebView);
        LayoutInflater.from(activity).inflate(2131492966, this, true);
        // -1 by -1 is MATCH_PARENT in both axes, so the overlay covers its parent.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        View loadingView = findViewById(2131296535);
        this.loadingLayout = (LinearLayout) loadingView;
        View overtimeView = findViewById(2131296536);
        this.overtimeLayout = (ConstraintLayout) overtimeView;
        View titleView = findViewById(2131296777);
        this.overtimeTitle = (TextView) titleView;
        View imageView = findViewById(2131296501);
        this.loadingImage = (ImageView) imageView;
        View closeButton = findViewById(2131296349);
        this.closeView = closeButton;
        // The close button may be absent from the layout, so the listener is only set when it was
        // found.
        if (closeButton != null) {
            closeButton.setOnClickListener(new ActivityFinisher(activity));
        }
        hideLoading();
        // Web3 pages get a 100 dp top margin on the timeout block, applied only when its params
        // are FrameLayout params, and return early; other pages instead get top padding equal to
        // the status bar height.
        if (isWeb3Page) {
            ViewGroup.LayoutParams layoutParams = this.overtimeLayout.getLayoutParams();
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) (!(layoutParams instanceof FrameLayout.LayoutParams) ? null : layoutParams);
            if (frameParams != null) {
                frameParams.topMargin = ScreenUtils.dpToPx(100.0f);
            }
            this.overtimeLayout.setLayoutParams(frameParams);
            return;
        }
        this.overtimeLayout.setPadding(0, SystemBarUtils.statusBarHeight(WebViewUtils.application), 0, 0);
    }

    public final void hideLoading() {
        MDLog.i(getTAG(), "hideLoading");
        // 8 is View.GONE; the check skips a redundant visibility change, while the image animation
        // is cleared on every call.
        if (this.loadingLayout.getVisibility() != 8) {
            this.loadingLayout.setVisibility(8);
        }
        this.loadingImage.clearAnimation();
    }
}
