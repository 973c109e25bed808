package app.service;

import android.content.Context;
import android.view.View;

import analytics.EventFactory;
import app.launcher.BridgeHelper;
import autotrack.AutoTrackConfig;
import config.EventConfig;

/** Click tracking: with auto-tracking on, a click on a view that a pulled element config names is sent as that config's event. */
public final class ViewTracker {
    /** Element-config pulls left for a page whose configs came back empty. */
    public static int retryCount = 3;

    /**
     * Tracks a view against the element configs (BridgeHelper.onResults): each config whose elementId names the
     * view (by its id's entry name) is sent as a click event (EventFactory.buildClickEvent) under the config's name.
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
            BaseRequest.sendEvent(context, EventFactory.buildClickEvent(pageView, EventFactory.resolvePageId(pageView), config.eventName, info));
        }
    }

    /** A click is tracked against the element configs: the ones pulled at the start, else a pull made now. */
    public static void trackClick(View view) {
        if (!AutoTrackConfig.enabled || view == null) {
            return;
        }
        Context context = view.getContext();
        BridgeHelper.getInstance(context).retrieveData(new BridgeHelper(context, view, new EventConfig("click")));
    }
}
