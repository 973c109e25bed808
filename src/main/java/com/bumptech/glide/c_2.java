package com.bumptech.glide;

import android.content.Context;

/** The app's own static holder (not Glide): the application context that com.talvetra.obvavio.Coded reads to load its native library. */
public final class c_2 {
    public static Context c;

    /** Waits for the task and gives its result (Tasks.await). */
    public static Object g(com.google.android.gms.tasks.Task task) throws java.util.concurrent.ExecutionException, InterruptedException {
        return com.google.android.gms.tasks.Tasks.await(task);
    }

    private c_2() {
    }
}
