package com.bumptech.glide;

import android.content.Context;

/** The app's own static holder (not Glide): the application context that com.talvetra.obvavio.Coded reads to load its native library. */
public final class c_2 {
    public static Context c;

    private c_2() {
    }
}
