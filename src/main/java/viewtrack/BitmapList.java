package viewtrack;

import android.graphics.Bitmap;

import java.util.ArrayList;

/** Layer bitmaps made while one window of a snapshot is drawn; recycled after it. */
public final class BitmapList extends ArrayList<Bitmap> {
}
