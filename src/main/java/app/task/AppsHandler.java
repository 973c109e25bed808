/*
 * Answers one pigeon call through the stored Reply. Success inserts the result into the caller's
 * list and replies with that list. Failure ignores the list and replies with a new three-item list
 * of details about the exception.
 */
package app.task;

import android.util.Log;

import io.flutter.plugin.common.BasicMessageChannel.Reply;

import java.util.ArrayList;

/** Pigeon reply for one firebase_core call: [result] on success, [error, type, stack] on failure. */
public final class AppsHandler {
    public final ArrayList list;
    public final Reply reply;

    public AppsHandler(ArrayList list, Reply reply) {
        this.list = list;
        this.reply = reply;
    }

    public void success(Object result) {
        // Inserting at index 0 shifts anything already in the list one place along; an empty list
        // becomes just [result].
        list.add(0, result);
        reply.reply(list);
    }

    public void onFailure(Exception e) {
        ArrayList<Object> error = new ArrayList<>();
        error.add(e.toString());
        error.add(e.getClass().getSimpleName());
        error.add(Log.getStackTraceString(e));
        reply.reply(error);
    }
}
