package util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

/** View lookups of the auto-tracker. */
public final class ViewUtils {
    /** The activity of the context, unwrapping context wrappers; else that of the view's root. */
    public static Activity findActivity(Context context, View view) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        View root = view == null ? null : view.getRootView();
        return root != null && root != view ? findActivity(root.getContext(), null) : null;
    }

    /** A page id set on the view or an ancestor as a String tag, else null. */
    public static String findPageId(View view) {
        Object v = view;
        while (v instanceof View) {
            Object tag = ((View) v).getTag();
            if (tag instanceof String) {
                return (String) tag;
            }
            ViewParent parent = ((View) v).getParent();
            v = parent;
        }
        return null;
    }
}
