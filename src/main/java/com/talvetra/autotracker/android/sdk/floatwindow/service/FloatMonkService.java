/*
 * Shows one floating view over other apps for as long as the service lives. onCreate stores the
 * service, window manager, layout parameters and view in FloatMonkState's static fields and adds
 * the view with wrap-content size, anchored top-start. onDestroy clears the service reference. It
 * removes the view only when it was added and is still attached to a window, then drops the view
 * reference. Binding is not supported.
 */
package com.talvetra.autotracker.android.sdk.floatwindow.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;

import floatwindow.FloatMonkView;

import g6.FloatMonkState;

public class FloatMonkService extends Service {


    @Override
    public final void onCreate() {
        super.onCreate();

        FloatMonkState.INSTANCE.service = this;
        // 一些初始化设置
        FloatMonkState.layoutParams = new WindowManager.LayoutParams();
        // An existing window manager in FloatMonkState is reused and only fetched when it is still
        // null.
        if (FloatMonkState.windowManager == null) {
            FloatMonkState.windowManager = (WindowManager) getSystemService(Service.WINDOW_SERVICE);
        }
        // viewManager is the same object as windowManager: the view is added through one and
        // removed through the other.
        FloatMonkState.viewManager = FloatMonkState.windowManager;
        FloatMonkState.floatView = new FloatMonkView(this);

        // 设置LayoutParam
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            FloatMonkState.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            FloatMonkState.layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // This local is the same object as FloatMonkState.layoutParams, so the assignments below
        // change the shared parameters.
        WindowManager.LayoutParams layoutParams = FloatMonkState.layoutParams;
        layoutParams.format = 1;
        layoutParams.flags = 40;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.START | Gravity.TOP;


        FloatMonkState.floatView.setParams(layoutParams);
        // Adding an overlay window without draw-over-apps permission throws, so this call relies
        // on that permission having been granted.
        FloatMonkState.viewManager.addView(FloatMonkState.floatView, FloatMonkState.layoutParams);
        FloatMonkState.added = true;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        FloatMonkState.INSTANCE.service = null;
        // If either reference is missing, the method returns early and added keeps its old value.
        if (FloatMonkState.floatView == null || FloatMonkState.windowManager == null) {
            return;
        }
        boolean flag = FloatMonkState.floatView.isAttachedToWindow();
        if (FloatMonkState.added && flag && FloatMonkState.windowManager != null) {
            FloatMonkState.windowManager.removeView(FloatMonkState.floatView);
        }
        // Reset after the removal attempt, so a later onCreate starts from a clean state.
        FloatMonkState.added = false;
        FloatMonkState.floatView = null;
    }


    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means a client that binds to this service gets no interface.
        return null;
    }
}
