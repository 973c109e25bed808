/*
 * Wires the push API into a Flutter engine. Attaching to an engine creates a PushService and a
 * PushPlugin and registers them on the engine's binary messenger through PushApiSetup and
 * PushContextSetup; detaching registers null in their place. Activity callbacks add the PushPlugin
 * as a permission-result listener on the current activity binding. The handler keeps that binding
 * in its sdk field so the listener can be removed later.
 */
package app.notify;

import android.content.Context;

import app.net2.PushService;

import java.util.HashSet;

public final class NotifyPlugin implements io.flutter.embedding.engine.plugins.FlutterPlugin, io.flutter.embedding.engine.plugins.activity.ActivityAware {
   /**
    * Created on each engine attach and cleared on detach.
    */
   public PushService channel;
   public PushPlugin flutterHandler;

   @Override
   public final void onAttachedToActivity(io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding binding) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
      // If the engine attach has not created the handler yet, the activity binding is ignored.
      PushPlugin handler = this.flutterHandler;
      if(handler != null) {
         // Kept so the listener can be removed from this exact binding on detach.
         handler.sdk = binding;
         binding.addRequestPermissionsResultListener(handler);
      }

   }

   @Override
   public final void onAttachedToEngine(io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flutterPluginBinding, "flutterPluginBinding");
      this.channel = new PushService(10);
      PushApiSetup apiSetup = PushApiHost.api;
      io.flutter.plugin.common.BinaryMessenger messenger;
      messenger = flutterPluginBinding.getBinaryMessenger();

      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(messenger, "getBinaryMessenger(...)");
      PushApiSetup.setUp(apiSetup, messenger, this.channel);
      Context context = flutterPluginBinding.getApplicationContext();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
      ChannelConfig config = new ChannelConfig(messenger);
      // A new handler is made on every engine attach and stored before registration.
      PushPlugin handler = this.flutterHandler = new PushPlugin(context, config);
      PushContextSetup contextSetup = PushContext.api;
      PushContextSetup.setUp(contextSetup, messenger, handler);
   }

   @Override
   public final void onDetachedFromActivity() {
      PushPlugin handler = this.flutterHandler;
      if(handler != null) {
         io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding activityBinding = handler.sdk;
         if(activityBinding != null) {
            activityBinding.removeRequestPermissionsResultListener(handler);
         }

         // Clearing sdk makes a second detach a no-op.
         handler.sdk = null;
      }

   }

   /**
    * Removes the handler from the outgoing binding. The reattach callback adds it to the new
    * binding.
    */
   @Override
   public final void onDetachedFromActivityForConfigChanges() {
      this.onDetachedFromActivity();
   }

   @Override
   public final void onDetachedFromEngine(io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding binding) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
      this.channel = null;
      PushApiSetup apiSetup = PushApiHost.api;
      io.flutter.plugin.common.BinaryMessenger messenger;
      messenger = binding.getBinaryMessenger();

      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(messenger, "getBinaryMessenger(...)");
      // Registers null where the channel was registered at attach.
      PushApiSetup.setUp(apiSetup, messenger, null);
      PushPlugin handler = this.flutterHandler;
      // Also removes the permission listener, so detaching from the engine while an activity is
      // still bound leaves no listener behind.
      if(handler != null) {
         io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding activityBinding = handler.sdk;
         if(activityBinding != null) {
            activityBinding.removeRequestPermissionsResultListener(handler);
         }

         handler.sdk = null;
      }

      this.flutterHandler = null;
      PushContextSetup contextSetup = PushContext.api;
      PushContextSetup.setUp(contextSetup, messenger, null);
   }

   @Override
   public final void onReattachedToActivityForConfigChanges(io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding binding) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
      this.onAttachedToActivity(binding);
   }
}
