package mk.webview;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

/**
 * Makes the "mk_view" platform views: one MKPlatformView per Dart view, registered in the host API
 * that answers SDKMKHostApi. The creation params are a list [url, popup, userAgent].
 */
public final class MKViewFactory extends PlatformViewFactory {
    public final BinaryMessenger messenger;
    public final MKHostApiImpl hostApi;

    public MKViewFactory(BinaryMessenger messenger, MKHostApiImpl hostApi) {
        super(StandardMessageCodec.INSTANCE);
        this.messenger = messenger;
        this.hostApi = hostApi;
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        return new MKPlatformView(context, args, viewId, hostApi);
    }
}
