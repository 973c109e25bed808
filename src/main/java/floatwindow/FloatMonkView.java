/*
 * Floating window view, attached by a service through WindowManager, that the user can drag across
 * the screen or tap to shut down. A press stores its time and in-view position. Moves past a small
 * threshold reposition the window through the params given by setParams. A release within 100 ms
 * stops reporting, stops the service and clears the shared message list.
 */
package floatwindow;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.webview.bridge.TaggedHolder;

import com.talvetra.autotracker.android.sdk.floatwindow.service.FloatMonkService;

import data.MessageData;

import floatstate.FloatState;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FloatMonkView extends FrameLayout {
    public boolean clicked;
    public float downX;
    public float downY;
    public long downTime;
    public final FloatMonkService floatService;
    /**
     * Must be set through setParams before the first drag, since the move branch writes to it
     * directly.
     */
    public WindowManager.LayoutParams layoutParams;
    public final WindowManager windowManager;

    public FloatMonkView(FloatMonkService floatService) {
        super(floatService, null);
        this.windowManager = (WindowManager) floatService.getSystemService("window");
        LayoutInflater.from(floatService).inflate(2131492962, this);
        this.floatService = floatService;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        int action = event.getAction();
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE; any other action is
        // consumed without effect.
        if (action == 0) {
            this.downTime = System.currentTimeMillis();
            this.downX = event.getX();
            this.downY = event.getY();
            return true;
        }
        if (action != 1) {
            if (action != 2) {
                return true;
            }
            float moveX = event.getX();
            float moveY = event.getY();
            // Drags when either axis moved more than 3 px from the press point; smaller jitter
            // is ignored.
            if (Math.abs(this.downX - moveX) <= 3.0f && Math.abs(this.downY - moveY) <= 3.0f) {
                return true;
            }
            // The window origin is the raw screen point minus the press offset inside the view, so
            // the spot under the finger stays put: pressed at view x 20 with the finger at screen
            // x 300 gives x 280.
            WindowManager.LayoutParams layoutParams = this.layoutParams;
            layoutParams.x = (int) ((float) x - this.downX);
            layoutParams.y = (int) ((float) y - this.downY);
            this.windowManager.updateViewLayout(this, layoutParams);
            return false;
        }
        // Only press duration decides a tap: an up 80 ms after the down sets clicked, 150 ms
        // clears it; distance moved is not checked.
        if (System.currentTimeMillis() - this.downTime > 100.0d) {
            this.clicked = false;
        } else {
            this.clicked = true;
        }
        // A short press closes the float window and empties the shared list
        if (this.clicked) {
            TaggedHolder.getInstance().getClass();
            TaggedHolder.stopReporting(true);
            FloatMonkService floatMonkService = this.floatService;
            floatMonkService.stopService(new Intent(floatMonkService, FloatMonkService.class));
            MessageData messageData = FloatState.messageData;
            if (((CopyOnWriteArrayList) messageData.items) != null && !((CopyOnWriteArrayList) messageData.items).isEmpty()) {
                // index stays 0, so each pass removes the current first element until the size
                // reaches zero.
                for (int index = 0; index < ((CopyOnWriteArrayList) messageData.items).size(); ) {
                    ((CopyOnWriteArrayList) messageData.items).remove(((CopyOnWriteArrayList) messageData.items).get(index));
                }
            }
        }
        return true;
    }

    public void setParams(WindowManager.LayoutParams params) {
        this.layoutParams = params;
    }
}
