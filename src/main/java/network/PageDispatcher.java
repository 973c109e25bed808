package network;

import app.coroutines.AppDispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

/** The web container's dispatcher for page work (the main looper); MKPlatformView's scope runs on it. */
public final class PageDispatcher {
    private PageDispatcher() {
    }

    public static CoroutineDispatcher getDispatcher() {
        return AppDispatchers.dispatcher();
    }
}
