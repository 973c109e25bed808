/*
 * Lets callers add and remove Android activity lifecycle callbacks through one registration point.
 */
package com.talvetra.android.router.momo.util;

import android.app.Application;

public interface ActivityLifecycleRouter {
    void registerCallback(Application.ActivityLifecycleCallbacks callback);

    void removeCallback(Application.ActivityLifecycleCallbacks callback);
}
