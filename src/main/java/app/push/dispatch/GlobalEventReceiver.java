package app.push.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.task.TaskConfig;
import app.task.TaskEvent;

import java.util.HashMap;

/**
 * Receives the MK global-event broadcast (MkBootstrap.init registers it) and posts it on the MK
 * event bus: extra "name" names the event, "targets" lists its receivers, the other extras are its params.
 */
public final class GlobalEventReceiver extends BroadcastReceiver {
    public final int kind;
    public final TaskConfig bus;

    public GlobalEventReceiver(int kind, TaskConfig bus) {
        this.kind = kind;
        this.bus = bus;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        String name = extras != null ? extras.getString("name") : null;
        if (name == null) {
            return;
        }
        TaskEvent event = new TaskEvent(name);
        event.targets = extras.getStringArray("targets");
        HashMap<String, Object> params = new HashMap<>();
        for (String key : extras.keySet()) {
            if (!"name".equals(key) && !"targets".equals(key)) {
                params.put(key, extras.get(key));
            }
        }
        event.params = params;
        bus.post(event);
    }
}
