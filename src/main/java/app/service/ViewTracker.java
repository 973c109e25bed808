package app.service;

import android.content.res.Resources;
import android.view.View;

import app.event.PointEvent;
import autotrack.AutoTrackConfig;

/** Click tracking: with auto-tracking on, each tracked click is sent as a "click" event. */
public final class ViewTracker {
    /** Element-config pulls left for a page whose configs came back empty. */
    public static int retryCount = 3;

    /**
     * Tracks a page against the element configs: each config whose elementId names a view of the
     * page (by its id's entry name) is sent as an event of the config's type and name.
     */
    public static void track(android.content.Context context, View pageView, Object extra, java.util.List configs, config.EventConfig info, long duration, String refer, Object data) {
        if (!AutoTrackConfig.enabled || pageView == null || configs == null) {
            return;
        }
        for (Object item : configs) {
            app.event.ConfigBean config = (app.event.ConfigBean) item;
            int id = pageView.getResources().getIdentifier(config.elementId, "id", context.getPackageName());
            if (id == 0 || pageView.findViewById(id) == null) {
                continue;
            }
            PointEvent event = new PointEvent();
            event.eventType = info != null ? info.eventType : String.valueOf(config.eventType);
            event.eventName = config.eventName;
            event.pageName = context.getClass().getName();
            event.refer = refer;
            event.clientTimestamp = String.valueOf(System.currentTimeMillis());
            BaseRequest.sendEvent(context, event);
        }
    }

    public static void trackClick(View view) {
        if (!AutoTrackConfig.enabled || view == null) {
            return;
        }
        PointEvent event = new PointEvent();
        event.eventType = "click";
        event.eventName = idName(view);
        event.pageName = view.getContext().getClass().getName();
        event.clientTimestamp = String.valueOf(System.currentTimeMillis());
        BaseRequest.sendEvent(view.getContext(), event);
    }

    private static String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return String.valueOf(view.getId());
        }
    }
}
