// Stand-in for the Flutter engine/embedding (not served by any registry): not Flutter's code; only what this app calls.
package io.flutter.embedding.engine;

import android.content.Context;

/** The engine's native side: the stand-in has no libflutter.so to load, and nothing to refresh or prefetch. */
public class FlutterJNI {
    public void loadLibrary(Context context) {
        System.loadLibrary("flutter");
    }

    public void updateRefreshRate() {
    }

    public void prefetchDefaultFontManager() {
    }
}
