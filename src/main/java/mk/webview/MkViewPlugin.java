/*
 * On attach, wires two host API message sets and the mk_view platform view factory to the engine's
 * messenger; on detach, clears those message handlers again.
 */
package mk.webview;

import java.util.LinkedHashMap;

public final class MkViewPlugin implements io.flutter.embedding.engine.plugins.FlutterPlugin {
    @Override
    public void onAttachedToEngine(io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding binding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "flutterPluginBinding");
        // The shared static instance gets a Flutter-side API object built on this engine's
        // messenger.
        MKHostApiImpl.instance.viewRegistry = new MKFlutterApi(binding.getBinaryMessenger());

        // 注册 SDKMKHostApi 的各个消息通道
        MKHostApiImpl viewImpl = new MKHostApiImpl();
        viewImpl.viewRegistry = new LinkedHashMap<>();
        SdkMkHostApi.setUp(HostApiHolder.HOST_API, binding.getBinaryMessenger(), viewImpl);
        // 注册 MKGlobalApi 的消息通道
        MKHostApiImpl globalImpl = new MKHostApiImpl();
        globalImpl.viewRegistry = "";
        MKGlobalApi.setUp(HostApiRegistry.Companion, binding.getBinaryMessenger(), globalImpl);
        // The factory receives the same viewImpl that answers the SDKMKHostApi channels.
        binding.getPlatformViewRegistry().registerViewFactory("mk_view", new MKViewFactory(binding.getBinaryMessenger(), viewImpl));
    }

    @Override
    public void onDetachedFromEngine(io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding binding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        // Passing null removes the handlers on the same channel names.
        SdkMkHostApi.setUp(HostApiHolder.HOST_API, binding.getBinaryMessenger(), null);
        MKGlobalApi.setUp(HostApiRegistry.Companion, binding.getBinaryMessenger(), null);
    }
}
