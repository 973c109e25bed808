/*
 * Pairs a tag with a view plus an animation handler slot that starts null; the constructor's
 * second string is not kept.
 */
package ui.viewtree;

import android.view.View;

import app.platform2.PlatformHandler;

public final class ViewRecord {
    public PlatformHandler animation;
    public final String tag;
    public final View view;

    public ViewRecord(String str, String str2, View view) {
        this.tag = str;
        this.view = view;
        this.animation = null;
    }
}
