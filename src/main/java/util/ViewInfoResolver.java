package util;

import android.app.Activity;
import android.view.View;

import viewinfo.ViewInfo;

/** Resolves the page of a view: its activity's name. */
public final class ViewInfoResolver {
    public static ViewInfo resolve(View view) {
        Activity activity = ViewUtils.findActivity(view.getContext(), view);
        return activity == null ? null : new ViewInfo(activity.getClass().getSimpleName(), activity.getClass().getName());
    }
}
