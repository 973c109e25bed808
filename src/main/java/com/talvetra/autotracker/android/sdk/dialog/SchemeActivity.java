/*
 * Holds the user at an overlay-permission check before continuing. On create and on each new
 * intent, it shows a confirm dialog when Settings.canDrawOverlays is false, and otherwise calls
 * openTargetAfterPermission straight away. A result for request code 0 checks the permission
 * again, shows a success or failure toast, and then either continues or finishes. Continuing means
 * opening overlay settings when AppHolder's service is an OverlaySettingsService, and otherwise
 * handing the current intent to GotoManager.
 */
package com.talvetra.autotracker.android.sdk.dialog;

import app.service.OverlaySettingsService;
import androidx.annotation.Keep;
import app.service.AppHolder;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import f6.DialogClickListener;

import f6.OverlayPermission;

import androidx.appcompat.app.AppCompatActivity;

import m6.GotoManager;
import m6.Logger;

/**
 * Keep stops code shrinking from removing or renaming the class, so it can still be started by
 * name.
 */
@Keep
public class SchemeActivity extends AppCompatActivity {

    /**
     * When set, the next onResume clears it and opens overlay settings once. Later resumes do
     * nothing until it is set again.
     */
    public boolean waitingForSettings = false;

    public final void showOverlayPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("应用请求打开悬浮窗权限?");
        // Each button gets its own DialogClickListener bound to this activity, told apart by the
        // integer argument: 0 for confirm and 1 for close.
        DialogClickListener confirmListener = new DialogClickListener(this, 0);
        builder.setPositiveButton("确定", confirmListener);
        DialogClickListener closeListener = new DialogClickListener(this, 1);
        builder.setNegativeButton("关闭", closeListener);
        builder.create().show();
    }

    /**
     * With an OverlaySettingsService as the service this goes to overlay settings; otherwise the launching intent is
     * passed to GotoManager.
     */
    public final void openTargetAfterPermission() {
        if (AppHolder.getService() instanceof OverlaySettingsService) {
            OverlayPermission.openOverlaySettings(this);
        } else {
            GotoManager.goTo(getIntent(), this);
        }
    }

    @Override
    public final void finish() {
        // overridePendingTransition is called right after finish so that this activity's exit
        // plays with no animation.
        super.finish();
        // 去除 Activity 切换动画
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is handled; results with any other code reach only the superclass.
        if (requestCode == 0) {
            // 检查权限结果
            if (Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
                openTargetAfterPermission();
            } else {
                Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info("SchemeActivity", "onCreate");
        if (!Settings.canDrawOverlays(this)) {
            showOverlayPermissionDialog();
        } else {
            openTargetAfterPermission();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must run first so that getIntent in openTargetAfterPermission hands the newest
        // intent, not the original launch intent, to GotoManager.
        setIntent(intent);
        if (!Settings.canDrawOverlays(this)) {
            showOverlayPermissionDialog();
        } else {
            openTargetAfterPermission();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        Logger.info("SchemeActivity", "onPause");
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger.info("SchemeActivity", "onResume");
        if (waitingForSettings) {
            // The flag is cleared before settings open, so returning from settings does not
            // trigger another settings launch.
            waitingForSettings = false;
            OverlayPermission.openOverlaySettings(this);
        }
    }
}
