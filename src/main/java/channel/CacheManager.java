package channel;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Fusion's channel holder: the app's shared engine and the fusion_channel/flutter/* channels the
 * host sends on. MainApplication fills it once and keeps it in WebViewUtils.cacheManager.
 */
public final class CacheManager {
    /** The one MainApplication made, for the containers (which do not reach WebViewUtils). */
    public static CacheManager current;

    public CacheManager() {
        current = this;
    }

    public FlutterEngine engineRef;
    public BasicMessageChannel<Object> create;
    public BasicMessageChannel<Object> switchTop;
    public BasicMessageChannel<Object> restore;
    public BasicMessageChannel<Object> destroy;
    public BasicMessageChannel<Object> push;
    public BasicMessageChannel<Object> maybePop;
    public BasicMessageChannel<Object> notifyPageVisible;
    public BasicMessageChannel<Object> notifyPageInvisible;
    public BasicMessageChannel<Object> notifyEnterForeground;
    public BasicMessageChannel<Object> notifyEnterBackground;
    public BasicMessageChannel<Object> checkStyle;
}
