package app.bean.cache;

import eventbus.EventHandler;
import eventbus.EventMessage;

/** Registers an app event handler on the global-event bus; equal wrappers let unregister find it. */
public final class JsonResultCallback implements EventHandler {
    public final EventHandler handler;

    public JsonResultCallback(EventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onEvent(EventMessage message) {
        handler.onEvent(message);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonResultCallback && ((JsonResultCallback) o).handler == handler;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(handler);
    }
}
