package service;

import android.content.Context;

import app.event.PointEvent;
import app.service.AppHolder;
import app.service.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import track.ErrorLogger;
import track.TaskExecutor;

/**
 * Uploads the tracker's queued events (BaseRequest.pendingEvents) as one JSON array POSTed to {@link #serverUrl}.
 * A failed upload puts the batch back at the head of the queue; a disabled tracker sends nothing.
 */
public final class ServiceTask implements Runnable {
    /** The event server; a setting (tests point it at a local server). */
    public static String serverUrl = "https://track.example/api/v2/events";
    private static final OkHttpClient client = new OkHttpClient();

    private final Context context;

    public ServiceTask(Context context) {
        this.context = context;
    }

    public static void post(Context context) {
        TaskExecutor.executor.execute(new ServiceTask(context));
    }

    @Override
    public void run() {
        if (AppHolder.isDisabled()) {
            return;
        }
        List<PointEvent> batch;
        synchronized (BaseRequest.pendingEvents) {
            if (BaseRequest.pendingEvents.isEmpty()) {
                return;
            }
            batch = new ArrayList<>(BaseRequest.pendingEvents);
            BaseRequest.pendingEvents.clear();
        }
        try {
            JSONArray events = new JSONArray();
            for (PointEvent event : batch) {
                events.put(new JSONObject(event.toJson()));
            }
            Request request = new Request.Builder().url(serverUrl)
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), events.toString())).build();
            try (Response response = client.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    return;
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        synchronized (BaseRequest.pendingEvents) {
            BaseRequest.pendingEvents.addAll(0, batch);
        }
    }
}
