/*
 * Bitmap helpers for blurring by a radius and for applying an alpha value, each returning a
 * Bitmap.
 */
package com.talvetra.android.router.momo.util;

import android.graphics.Bitmap;

public interface BitmapUtilRouter {

    Bitmap blurBitmap(Bitmap bitmap, int radio);

    Bitmap generateAlphaBitmap(Bitmap bitmap, int alpha);

}
