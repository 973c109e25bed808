/*
 * Adds onViewClick alongside the onClick method inherited from View.OnClickListener.
 */
package com.talvetra.android.router.momo.business;

import android.view.View;

/**
 * 游客模式时遮罩层的点击事件监听
 */
public interface IGuestBlockClickListener extends View.OnClickListener {
    void onViewClick(View view);
}
