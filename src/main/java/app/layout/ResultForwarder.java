package app.layout;

import app.task.AppsHandler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Hands a finished task to its pigeon reply; kind 5 answers null (void calls), kind 6 the task's result. */
public final class ResultForwarder implements OnCompleteListener {
    public final int kind;
    public final AppsHandler handler;

    public ResultForwarder(int kind, AppsHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            handler.success(kind == 5 ? null : task.getResult());
        } else {
            handler.onFailure(task.getException());
        }
    }
}
