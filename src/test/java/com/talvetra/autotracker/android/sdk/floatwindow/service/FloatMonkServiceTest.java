/*
 * Starts FloatMonkService and works the float view it publishes through the static FloatMonkState.
 * After setup the view must be added. A DOWN then MOVE must move layoutParams.x with the finger. A
 * DOWN then UP at the same point must make the service stop itself.
 */
package com.talvetra.autotracker.android.sdk.floatwindow.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;

import g6.FloatMonkState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The service shows the draggable float view; a drag moves it, a short tap stops the service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatMonkServiceTest {
    @Test
    public void floatViewIsShownDraggedAndStopsTheServiceOnTap() {
        FloatMonkService service = Robolectric.setupService(FloatMonkService.class);
        assertTrue(FloatMonkState.added);
        long t = SystemClock.uptimeMillis();
        // The DOWN at x=10 is the touch point that the following MOVE is measured from.
        FloatMonkState.floatView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Moving to x=200 gives 200 - 10 = 190; a drag returns false from onTouchEvent.
        assertFalse(FloatMonkState.floatView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200, 300, 0)));
        assertEquals(190, FloatMonkState.layoutParams.x);
        FloatMonkState.floatView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The answer is 300 - 10 = 290, not 190 + 290, so x follows the finger relative to the new
        // touch point rather than adding to the last drag. The y change of 2 does not stop it
        // counting as a drag.
        assertFalse(FloatMonkState.floatView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 300, 12, 0)));
        assertEquals(290, FloatMonkState.layoutParams.x);
        FloatMonkState.floatView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // A DOWN and UP at the same point with no MOVE between them counts as a tap.
        FloatMonkState.floatView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(FloatMonkService.class.getName(), shadowOf(service).getNextStoppedService().getComponent().getClassName());
    }
}
