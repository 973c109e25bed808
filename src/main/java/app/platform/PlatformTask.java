/*
 * Serves two roles picked by kind: a window-insets listener that pads a view by the system bars,
 * and a Flutter message handler that hands each call to AppApiTasks.handle. The host object is
 * used only to find the Context for that call.
 */
package app.platform;

import android.view.View;

import androidx.core.graphics.Insets;
import app.media.MediaPlayerWrapper;
import io.flutter.plugin.common.BasicMessageChannel;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Kind 18: the native screen's insets listener, padding its root view by the system bars; kinds 19-24: APPAPI/KibanaLogAPI handlers. */
public final class PlatformTask implements OnApplyWindowInsetsListener, BasicMessageChannel.MessageHandler<Object> {
    public final int kind;
    /** Kinds 19-24: the Flutter screen's MediaPlayerWrapper (19-22) or LogUploadComponents (23/24). */
    public final Object host;

    public PlatformTask(int kind) {
        this(kind, null);
    }

    public PlatformTask(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The padding equals the system-bar insets on each side, replacing any padding the view
        // had before.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        // Only a MediaPlayerWrapper host supplies a context, its target; any other host passes
        // null.
        AppApiTasks.handle(kind, host instanceof MediaPlayerWrapper ? ((MediaPlayerWrapper) host).target : null, message, reply);
    }
}
