/*
 * Shows a native home screen. onCreate styles the window's system bars, inflates activity_home,
 * installs a window-insets listener on its root view and attaches a click listener to
 * go_flutter_btn. The version-specific SystemUtils used for styling is chosen on first use and
 * cached in the static DecorConstants.utils, so later activities reuse it.
 */
package com.garvolia.outbase;

import app.channel2.MapperFunction;

import app.util2.SystemUtils;

import app.platform.PlatformTask;

import androidx.core.view.ViewCompat;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import app.flutter.HomePageClickListener;

import decor.DecorStyle;
import decor.DecorConstants;
import decor.Api26SystemUtils;
import decor.Api28SystemUtils;
import decor.Api29SystemUtils;
import decor.Api30SystemUtils;
import decor.Api35SystemUtils;
import decor.BaseSystemUtils;

import java.util.WeakHashMap;

import base.BaseCompatActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class NormalNativeActivity extends BaseCompatActivity {
    public static int CODE;

    /**
     * Builds two DecorStyle values: the first with zero flags and the second with
     * DecorConstants.flagOn and flagOff. Each carries its own MapperFunction(5) predicate. Each
     * predicate is evaluated on the decor view's Resources, and its boolean is passed along with
     * its style to updateDecorStyle.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Function1 clientConfig = new MapperFunction(5);
        DecorStyle decorStyle = new DecorStyle(0, 0, clientConfig);
        int flagOn = DecorConstants.flagOn;
        int flagOff = DecorConstants.flagOff;
        Function1 clientConfig2 = new MapperFunction(5);
        DecorStyle decorStyle2 = new DecorStyle(flagOn, flagOff, clientConfig2);
        View view = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(view, "getDecorView(...)");
        Resources resources = view.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        boolean styleApplies = (Boolean) clientConfig.invoke(resources);
        Resources resources2 = view.getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
        boolean style2Applies = (Boolean) clientConfig2.invoke(resources2);
        SystemUtils systemUtils = DecorConstants.utils;
        // Picks the highest API tier that matches. For example, SDK 33 gets Api30SystemUtils, SDK
        // 27 gets Api26SystemUtils, and anything below 26 gets BaseSystemUtils. Storing the result
        // in DecorConstants.utils skips this choice on later calls.
        if (systemUtils == null) {
            if (Build.VERSION.SDK_INT >= 35) {
                systemUtils = new Api35SystemUtils();
            } else if (Build.VERSION.SDK_INT >= 30) {
                systemUtils = new Api30SystemUtils();
            } else if (Build.VERSION.SDK_INT >= 29) {
                systemUtils = new Api29SystemUtils();
            } else if (Build.VERSION.SDK_INT >= 28) {
                systemUtils = new Api28SystemUtils();
            } else if (Build.VERSION.SDK_INT >= 26) {
                systemUtils = new Api26SystemUtils();
            } else {
                systemUtils = new BaseSystemUtils();
            }
            DecorConstants.utils = systemUtils;
        }
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        // Styling and onWindowCreated both run before setContentView, so the window is configured
        // before the layout is attached.
        systemUtils.updateDecorStyle(decorStyle, decorStyle2, window, view, styleApplies, style2Applies);
        Window window2 = getWindow();
        Intrinsics.checkNotNullExpressionValue(window2, "getWindow(...)");
        systemUtils.onWindowCreated(window2);
        setContentView(R.layout.activity_home);
        View rootView = findViewById(R.id.home_root);
        PlatformTask platformTask = new PlatformTask(18);
        // PlatformTask(18) receives the window insets dispatched to the home_root view of
        // activity_home.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, platformTask);
        ((Button) findViewById(R.id.go_flutter_btn)).setOnClickListener(new HomePageClickListener());
    }
}
