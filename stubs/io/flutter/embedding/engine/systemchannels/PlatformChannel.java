// Stand-in for the Flutter engine/embedding (not served by any registry): not Flutter's code; only what this app calls.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.embedding.engine.dart.DartExecutor;

/** Only the system-chrome style type that PlatformPlugin applies; no Dart calls come in here. */
public class PlatformChannel {
    public PlatformChannel(DartExecutor dartExecutor) {
    }

    public enum Brightness {
        LIGHT,
        DARK
    }

    /** Colours and icon brightness of the status and navigation bars; null fields stay as they are. */
    public static class SystemChromeStyle {
        public final Integer statusBarColor;
        public final Brightness statusBarIconBrightness;
        public final Boolean systemStatusBarContrastEnforced;
        public final Integer systemNavigationBarColor;
        public final Brightness systemNavigationBarIconBrightness;
        public final Integer systemNavigationBarDividerColor;
        public final Boolean systemNavigationBarContrastEnforced;

        public SystemChromeStyle(Integer statusBarColor, Brightness statusBarIconBrightness,
                Boolean systemStatusBarContrastEnforced, Integer systemNavigationBarColor,
                Brightness systemNavigationBarIconBrightness, Integer systemNavigationBarDividerColor,
                Boolean systemNavigationBarContrastEnforced) {
            this.statusBarColor = statusBarColor;
            this.statusBarIconBrightness = statusBarIconBrightness;
            this.systemStatusBarContrastEnforced = systemStatusBarContrastEnforced;
            this.systemNavigationBarColor = systemNavigationBarColor;
            this.systemNavigationBarIconBrightness = systemNavigationBarIconBrightness;
            this.systemNavigationBarDividerColor = systemNavigationBarDividerColor;
            this.systemNavigationBarContrastEnforced = systemNavigationBarContrastEnforced;
        }
    }
}
