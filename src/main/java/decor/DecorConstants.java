package decor;

import android.graphics.Color;

import app.util2.SystemUtils;

/** The navigation bar's default scrims (light, dark) and the edge-to-edge helper picked for this device. */
public final class DecorConstants {
    public static final int flagOn = Color.argb(0xe6, 0xff, 0xff, 0xff);
    public static final int flagOff = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
    public static SystemUtils utils;
}
