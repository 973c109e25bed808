package app.service;

import android.content.res.Resources;
import android.view.View;

import app.event.PointEvent;
import autotrack.AutoTrackConfig;

/** Click tracking: with auto-tracking on, each tracked click is sent as a "click" event. */
public final class ViewTracker {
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
