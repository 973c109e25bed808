package data;

import java.util.concurrent.CopyOnWriteArrayList;

/** The tracker debug window's list of what it shows; FloatMonkView empties it when the window is closed. */
public final class MessageData {
    public final CopyOnWriteArrayList<Object> items = new CopyOnWriteArrayList<>();
}
