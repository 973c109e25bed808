package app.pellelix;

import app.photon.im.ImRepository;
import app.photon.im.PelleLixApi;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

/** The IM Flutter plugin: sets up the IM set-up API and the conversation API on the engine. */
public final class PelleLixPlugin implements FlutterPlugin {
    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        InitApi.setUp(InitApi.INSTANCE, binding.getBinaryMessenger(), new PelleLixApi(binding.getApplicationContext()));
        ConversationApi.setUp(ConversationApi.INSTANCE, binding.getBinaryMessenger(), new ImRepository());
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        InitApi.setUp(InitApi.INSTANCE, binding.getBinaryMessenger(), null);
        ConversationApi.setUp(ConversationApi.INSTANCE, binding.getBinaryMessenger(), null);
    }
}
