package app.mk.bootstrap;

import app.collection.ArrayMapCompat;

/** The Flutter view whose mouse pointer is set by cursor name; the name-to-icon table is built once and shared. */
public final class MouseCursorHelper {
    public static ArrayMapCompat cursorIds;
    public Object view;

    public MouseCursorHelper(Object view) {
        this.view = view;
    }
}
