package com.bumptech.glide;

import android.content.Context;

/** The security SDK's global holder (minifier-made class, not Glide): the application context. */
public final class c_2 {
    public static Context c;
}
