package app.task;

import requests.Dispatcher;
import requests.Request;

import common.Preconditions;

import ids.IdHolder;

import options.RequestOptions;

import events.EventPayload;
import events.EventRequest;

import transport.ErrorCallback;

import dispatcher.DispatchAction;
import dispatcher.EventDispatcher;

import transport.EventTransport;

import backends.TransportFactory;

import scheduling.WorkScheduler;

import runners.WorkRunner;

import sessions.SessionWriter;

import controllers.CloseUtils;

import firebase.FirebaseAppInstance;
import firebase.FirebaseOptions;

import tasks.TaskSource;

import state.SessionDataHolder;

import channel.ErrorLogger;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.geetest.captcha.g0_2;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

/**
 * One Runnable for several unrelated jobs, chosen by taskId. The types of target, payload,
 * argument and extra depend on that id, and a mismatch throws ClassCastException at run time.
 */
public final class FirebaseTask implements Runnable {
    public final Object argument;
    public final int taskId;
    public final Object target;
    public final Object payload;
    public final Object extra;
    @Override
    public final void run() {
        EventDispatcher eventDispatcher;
        EventPayload eventPayload;
        String backendName;
        ErrorCallback errorCallback;
        WorkScheduler workScheduler;
        switch (this.taskId) {
            case 0:
                // Case 0 creates a named app. Payload holds the options, argument is the app name,
                // and extra receives the result or the failure.
                FirebaseOptionsData firebaseOptionsData = (FirebaseOptionsData) this.payload;
                TaskSource taskSource = (TaskSource) this.extra;
                HashMap hashMap = FirebaseCorePlugin.instances;
                FirebaseCorePlugin firebaseCorePlugin = (FirebaseCorePlugin) this.target;
                firebaseCorePlugin.getClass();
                FirebaseOptions options;
                String str;
                try {
                    String apiKey = firebaseOptionsData.apiKey;
                    // A missing or empty API key or application ID fails the task source instead
                    // of escaping the pool thread.
                    Preconditions.checkNotEmpty(apiKey, "ApiKey must be set.");
                    String applicationId = firebaseOptionsData.applicationId;
                    Preconditions.checkNotEmpty(applicationId, "ApplicationId must be set.");
                    options = new FirebaseOptions(applicationId, apiKey, firebaseOptionsData.storageBucket, firebaseOptionsData.androidClientId, firebaseOptionsData.messagingSenderId, firebaseOptionsData.gcmSenderId, firebaseOptionsData.projectId);
                    try {
                        // Looper.prepare throws if this pooled thread already has a looper.
                        // Ignoring that lets repeated runs on the same thread go on.
                        Looper.prepare();
                    } catch (Exception ignored) {
                    }
                    str = firebaseOptionsData.databaseUrl;
                } catch (Exception e4) {
                    taskSource.setException(e4);
                    return;
                }
                try {
                    // The database URL is recorded under the app name only when one was given.
                    if (str != null) {
                        FirebaseCorePlugin.instances.put((String) this.argument, str);
                    }
                    FirebaseAppInstance create = FirebaseAppInstance.create(options, firebaseCorePlugin.context, (String) this.argument);
                    TaskSource taskSource2 = new TaskSource();
                    // The new app is handed to TaskRunner 0 on the shared pool with its own task
                    // source, and that task's outcome sets the result here.
                    FlutterFirebasePlugin.cachedThreadPool.execute(new TaskRunner(0, firebaseCorePlugin, create, taskSource2));
                    taskSource.setResult((FirebaseAppData) com.bumptech.glide.c_2.g(taskSource2.task));
                } catch (Exception e3) {
                    taskSource.setException(e3);
                }
                return;
            case 1:
                // Case 1 encodes the payload with the transport registered for the backend and
                // queues its dispatch. The callback gets null after queueing, or the exception.
                EventRequest request = (EventRequest) payload;
                backendName = request.backendName;
                errorCallback = (ErrorCallback) this.argument;
                eventPayload = (EventPayload) extra;
                eventDispatcher = (EventDispatcher) this.target;
                eventDispatcher.getClass();
                Logger logger = EventDispatcher.LOG;
                try {
                    TransportFactory transport = eventDispatcher.registry.get(backendName);
                    if (transport == null) {
                        String format = String.format("Transport backend '%s' is not registered", backendName);
                        logger.warning(format);
                        errorCallback.onError(new IllegalArgumentException(format));
                        return;
                    }
                    EventPayload eventPayload2 = ((EventTransport) transport).encode(eventPayload);
                     workScheduler = eventDispatcher.executor;
                    WorkRunner workRunner = (WorkRunner) workScheduler;
                    workRunner.enqueue(new DispatchAction(0, eventDispatcher, request, eventPayload2));
                    errorCallback.onError(null);
                    return;
                } catch (Exception e5) {
                    logger.warning("Error scheduling event " + e5.getMessage());
                    errorCallback.onError(e5);
                    return;
                }
            case 2:
                // Case 2 writes state for session id argument. The user id is written only when
                // one is set, custom keys only for a non-empty map, and rollouts only for a
                // non-empty list.
                SessionDataHolder sessionDataHolder2 = (SessionDataHolder) this.target;
                String str2 = (String) ((AtomicMarkableReference) sessionDataHolder2.userIdRef).getReference();
                String str3 = (String) this.argument;
                SessionWriter sessionWriter = (SessionWriter) sessionDataHolder2.sessionWriter;
                if (str2 != null) {
                    sessionWriter.setUserId(str3, (String) ((AtomicMarkableReference) sessionDataHolder2.userIdRef).getReference());
                }
                Map map2 = (Map) payload;
                if (!map2.isEmpty()) {
                    sessionWriter.setCustomKeys(str3, map2, false);
                }
                List list = (List) extra;
                if (!list.isEmpty()) {
                    File file = sessionWriter.fileStore.getFile(str3, "rollouts-state");
                    if (list.isEmpty()) {
                        SessionWriter.log(file, "Rollout state is empty for session: " + str3);
                        return;
                    }
                    BufferedWriter bufferedWriter = null;
                    try {
                        String serialize = SessionWriter.serialize(list);
                        // On a failure the file is deleted so that no partial rollouts state is
                        // left. The writer is closed in finally on both paths.
                        bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), SessionWriter.CHARSET));
                        bufferedWriter.write(serialize);
                        bufferedWriter.flush();
                    } catch (Exception e6) {
                        Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e6);
                        SessionWriter.deleteFile(file);
                    } finally {
                        CloseUtils.close(bufferedWriter, "Failed to close rollouts state file.");
                    }
                    return;
                }
                return;
            case 3:
                int id = ((IdHolder) this.target).id;
                RequestOptions requestOptions = (RequestOptions) this.extra;
                ((Dispatcher) this.payload).dispatch(id, (Request) this.argument, requestOptions);
                return;
            case 4:
                ((ErrorLogger) this.target).error((String) this.argument, (String) this.payload,extra );
                return;
            default:
                com.geetest.captcha.e_2.a((com.geetest.captcha.e_2) this.target, (Context) this.payload, (com.geetest.captcha.d_2) this.argument, (g0_2) this.extra);
                return;
        }
    }

    public FirebaseTask(int i, Object obj, Object obj2, Object obj3, String str) {
        this.taskId = i;
        this.target = obj;
        this.argument = str;
        this.payload = obj2;
        this.extra = obj3;
    }

    /**
     * The constructors differ in order: the first takes the String argument last, the second takes
     * taskId last and puts obj3 in argument.
     */
    public FirebaseTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.taskId = i;
        this.target = obj;
        this.payload = obj2;
        this.argument = obj3;
        this.extra = obj4;
    }
}
