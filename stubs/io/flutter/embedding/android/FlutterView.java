// Stand-in for the Flutter engine/embedding (not served by any registry): not Flutter's code; only what this app calls.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

/** The view a Flutter UI is drawn in. Nothing is drawn here: it is an empty frame. */
public class FlutterView extends FrameLayout {
    public FlutterView(Context context) {
        super(context);
    }
}
