package app.service;

import android.content.Context;

import app.event.PointEvent;

import java.util.ArrayList;
import java.util.List;

/** Tracker events on their way out: sendEvent queues each event for the upload. */
public final class BaseRequest {
    /** n random hex digits. */
    public static String randomHex(int n) {
        java.security.SecureRandom random = new java.security.SecureRandom();
        StringBuilder hex = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            hex.append(Character.forDigit(random.nextInt(16), 16));
        }
        return hex.toString();
    }

    /** Events sent and not yet uploaded, oldest first. */
    public static final List<PointEvent> pendingEvents = new ArrayList<>();
    /** The FDT session's senders of log, request, response and error records (set while a session runs). */
    public static app.fdt.FdtSender mkLogSender, requestSender, responseSender, errorSender;
    public static boolean mkLogSendEnabled, fdtEnabled;

    public static void sendEvent(Context context, PointEvent event) {
        if (event == null) {
            return;
        }
        synchronized (pendingEvents) {
            pendingEvents.add(event);
        }
    }

    /** The lifecycle tracker's name for sendEvent. */
    public static void report(Context context, PointEvent event) {
        sendEvent(context, event);
    }
}
