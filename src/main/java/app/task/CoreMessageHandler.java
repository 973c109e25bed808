/*
 * Handles one kind of Flutter core channel message, with the kind fixed when the handler is built.
 * Each case decodes its arguments from the ArrayList message, makes a TaskCompletionSource and
 * queues a worker on FlutterFirebasePlugin.cachedThreadPool. It then attaches a ResultForwarder
 * that hands the finished task to an AppsHandler holding a fresh list and the Flutter reply.
 * onMessage therefore returns at once, the blocking work runs off the delivering thread, and the
 * reply is sent later from the completion listener.
 */
package app.task;

import app.push.dispatch.DispatchRunnable;

import io.flutter.plugin.common.BasicMessageChannel.Reply;






import app.layout.ResultForwarder;

import io.flutter.plugin.common.BasicMessageChannel.MessageHandler;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.ArrayList;

public final class CoreMessageHandler implements MessageHandler {
    public final FirebaseCorePlugin plugin;
    /**
     * Selects the operation. 0 sets the data-collection default and 1 sets automatic resource
     * management. 2 runs DispatchRunnable id 7 on an app name, 3 initializes an app from options
     * and 4 lists apps. Anything else reads options from resources.
     */
    public final int kind;

    @Override
    public final void onMessage(Object obj, Reply result) {
        switch (this.kind) {
            case 0:
                ArrayList arrayList = new ArrayList();
                // The message must be an ArrayList with the app name at index 0 and the Boolean
                // flag at index 1. Other shapes throw ClassCastException or
                // IndexOutOfBoundsException here, before any worker is queued.
                ArrayList arrayList2 = (ArrayList) obj;
                String str = (String) arrayList2.get(0);
                Boolean bool = (Boolean) arrayList2.get(1);
                AppsHandler taskConfig = new AppsHandler(arrayList, result);
                FirebaseCorePlugin firebaseCorePlugin = this.plugin;
                // getClass only triggers a NullPointerException if the handler was built with a
                // null plugin.
                firebaseCorePlugin.getClass();
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                // Kind 0 maps to AutoInitTask id 1, which sets the data-collection default; kind 1
                // below maps to id 0, the resource-management flag.
                FlutterFirebasePlugin.cachedThreadPool.execute(new app.task.AutoInitTask(str, bool, taskCompletionSource, 1));
                // The forwarder is attached after the worker is queued. A Tasks listener added to
                // an already completed task still fires, so a fast worker does not lose the reply.
                ResultForwarder resultForwarder = new ResultForwarder(5, taskConfig );
                taskCompletionSource.getTask().addOnCompleteListener(resultForwarder);
                return;
            case 1:
                ArrayList arrayList3 = new ArrayList();
                ArrayList arrayList4 = (ArrayList) obj;
                String str2 = (String) arrayList4.get(0);
                Boolean bool2 = (Boolean) arrayList4.get(1);
                AppsHandler channelRegistry = new AppsHandler(arrayList3, result);
                FirebaseCorePlugin firebaseCorePlugin2 = this.plugin;
                firebaseCorePlugin2.getClass();
                TaskCompletionSource taskCompletionSource2 = new TaskCompletionSource();
                FlutterFirebasePlugin.cachedThreadPool.execute(new AutoInitTask(str2, bool2, taskCompletionSource2, 0));

                ResultForwarder resultForwarder2 = new ResultForwarder(5, channelRegistry);
                taskCompletionSource2.getTask().addOnCompleteListener(resultForwarder2);
                return;
            case 2:
                ArrayList arrayList5 = new ArrayList();
                // Only the app name at index 0 is read; anything else in the message is ignored.
                String str3 = (String) ((ArrayList) obj).get(0);
                AppsHandler pluginHandler = new AppsHandler(arrayList5, result);
                FirebaseCorePlugin firebaseCorePlugin3 = this.plugin;
                firebaseCorePlugin3.getClass();
                TaskCompletionSource taskCompletionSource3 = new TaskCompletionSource();
                FlutterFirebasePlugin.cachedThreadPool.execute(new DispatchRunnable(7, str3, taskCompletionSource3));
                ResultForwarder resultForwarder3 = new ResultForwarder(5, pluginHandler);
                taskCompletionSource3.getTask().addOnCompleteListener(resultForwarder3);
                return;
            case 3:
                ArrayList arrayList6 = new ArrayList();
                ArrayList arrayList7 = (ArrayList) obj;
                String str4 = (String) arrayList7.get(0);
                // Index 1 must already be a FirebaseOptionsData object, or the cast fails before
                // the worker is queued.
                FirebaseOptionsData firebaseOptionsData = (FirebaseOptionsData) arrayList7.get(1);
                AppsHandler platformHandler = new AppsHandler(arrayList6, result);
                FirebaseCorePlugin firebaseCorePlugin4 = this.plugin;
                firebaseCorePlugin4.getClass();
                TaskCompletionSource taskCompletionSource4 = new TaskCompletionSource();
                // Uses the FirebaseTask constructor whose third argument is the app name, so the
                // name lands in argument and the options in payload.
                FlutterFirebasePlugin.cachedThreadPool.execute(new FirebaseTask( firebaseCorePlugin4, firebaseOptionsData, str4, taskCompletionSource4,0));
                // Cases 3, 4 and the default use forwarder mode 6, and their workers complete with
                // app data or an options map; the first three cases use mode 5.
                ResultForwarder resultForwarder4 = new ResultForwarder(6, platformHandler);
                taskCompletionSource4.getTask().addOnCompleteListener(resultForwarder4);
                return;
            case 4:
                ArrayList arrayList9 = new ArrayList();
                AppsHandler cacheHandler = new AppsHandler(arrayList9, result);
                FirebaseCorePlugin firebaseCorePlugin6 = this.plugin;
                firebaseCorePlugin6.getClass();
                TaskCompletionSource taskCompletionSource6 = new TaskCompletionSource();
                // InitTask id 1 builds the list of registered apps; the default case uses id 0 to
                // read options from resources.
                FlutterFirebasePlugin.cachedThreadPool.execute(new InitTask( firebaseCorePlugin6,taskCompletionSource6, 1));

                ResultForwarder resultForwarder6 = new ResultForwarder(6, cacheHandler);
                taskCompletionSource6.getTask().addOnCompleteListener(resultForwarder6);
                return;
            default:
                ArrayList arrayList8 = new ArrayList();
                AppsHandler appsHandler = new AppsHandler(arrayList8, result);
                FirebaseCorePlugin firebaseCorePlugin5 = this.plugin;
                firebaseCorePlugin5.getClass();
                TaskCompletionSource taskCompletionSource5 = new TaskCompletionSource();
                FlutterFirebasePlugin.cachedThreadPool.execute(new InitTask(firebaseCorePlugin5, taskCompletionSource5, 0));
                ResultForwarder resultForwarder5 = new ResultForwarder(6, appsHandler);
                taskCompletionSource5.getTask().addOnCompleteListener(resultForwarder5);
                return;
        }
    }

    public CoreMessageHandler(FirebaseCorePlugin firebaseCorePlugin, int i) {
        this.kind = i;
        this.plugin = firebaseCorePlugin;
    }
}
