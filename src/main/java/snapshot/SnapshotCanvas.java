package snapshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import viewtrack.BitmapList;

/** The canvas a window snapshot is drawn on (SnapshotTask kind 3), with the layer bitmaps made while drawing. */
public final class SnapshotCanvas extends Canvas {
    public BitmapList layers;
    public Bitmap bitmap;

    public SnapshotCanvas(Bitmap bitmap) {
        super(bitmap);
        this.bitmap = bitmap;
    }
}
