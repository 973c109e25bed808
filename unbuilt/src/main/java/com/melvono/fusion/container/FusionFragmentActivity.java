package com.melvono.fusion.container;

import android.app.ActivityManager;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.android.FlutterFragmentActivity;

import java.util.ArrayList;

import fusion.FusionContainer;
import fusion.FusionFragment;

/**
 * Hosts a FusionFragment. Each container query is delegated to it and falls back to a default when
 * no fragment is attached.
 */
public class FusionFragmentActivity extends FlutterFragmentActivity implements FusionContainer {
    public FusionFragment flutterFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Picks up an existing fragment with this tag, such as one restored from
        // savedInstanceState, so that delegation keeps working.
        if (flutterFragment == null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("flutter_fragment");
            if (fragment instanceof FusionFragment) {
                flutterFragment = (FusionFragment) fragment;
            }
        }

        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public final void onFragmentReady() {
        if (flutterFragment != null) {
            flutterFragment.onFragmentReady();
        }
    }

    @Override
    public final ArrayList getPlugins() {
        if (flutterFragment != null) {
            final ArrayList plugins = flutterFragment.plugins;
            if (plugins != null) {
               return plugins;
            }
        }
        return new ArrayList<>();
    }

    @Override
    public final boolean isTransparent() {
        return getBackgroundMode().name().equals("transparent");
    }

    @Override
    public final String getInitialRoute() {
        // Returns null when no fragment is attached.
        if (flutterFragment != null) {
            return flutterFragment.initialRoute;
        }
        return null;
    }

    @Override
    public final boolean isDismissable() {
        // Not dismissable without a fragment.
        if (flutterFragment != null) {
            return flutterFragment.dismissable;
        }
        return false;
    }

    @Override
    public final void setTaskDescription(ActivityManager.TaskDescription taskDescription) {
        // Only descriptions with a non-empty label are forwarded.
        CharSequence label = taskDescription != null ? taskDescription.getLabel() : null;
        // A null description has no label and is dropped as well.
        if (label != null && label.length() != 0) {
            super.setTaskDescription(taskDescription);
        }
    }

}
