/*
 * Immutable value grouping a start time, a DeadKeyComposer, a Theme, scale and alpha factors and a
 * count; only the composer's own state can change later.
 */
package app.model;

import app.push.dispatch.Theme;

public final class Placement {
    public final double alpha;
    public final int count;
    public final DeadKeyComposer keyState;
    public final double scale;
    public final long startTime;
    public final Theme theme;

    public Placement(long startTime, DeadKeyComposer keyState, Theme theme, double scale, double alpha, int count) {
        this.startTime = startTime;
        this.keyState = keyState;
        this.theme = theme;
        this.scale = scale;
        this.alpha = alpha;
        this.count = count;
    }
}
