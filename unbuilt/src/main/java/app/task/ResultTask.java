/*
 * Small Runnable whose taskId picks one completion action on callback. Id 0 hands callback to
 * FlutterFirebasePluginRegistry.a, and id 1 completes it with null. Id 2 turns crash data
 * collection off and any other id turns it on, both through the CrashReporter instance's
 * controller; each then completes callback with null or with the thrown exception.
 */
package app.task;

import app.crash.CrashReporter;

import controllers.CrashController;

import tasks.Task;
import tasks.TaskSource;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

public final class ResultTask implements Runnable {

    public final int taskId;
    public final TaskSource callback;

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // This is the only case that passes callback on instead of completing it here.
                FlutterFirebasePluginRegistry.a(this.callback);
                return;
            case 2:
                TaskSource taskSource = this.callback;
                try {
                    // The controller is reached through
                    // CrashReporter.getInstance().core.controller, so a failure anywhere in that
                    // chain completes callback with the exception.
                    CrashController crashController = CrashReporter.getInstance().core.controller;
                    Boolean bool = Boolean.FALSE;
                    crashController.dataCollection.setEnabled(bool);
                    Task sendUnsentReports = crashController.dataSender.task;
                    taskSource.setResult(null);
                    return;
                } catch (Exception e) {
                    taskSource.setException(e);
                    return;
                }
            default:
                TaskSource taskSource2 = this.callback;
                try {
                    CrashController crashController2 = CrashReporter.getInstance().core.controller;
                    Boolean bool = Boolean.TRUE;
                    crashController2.dataCollection.setEnabled(bool);
                    Task sendUnsentReports = crashController2.dataSender.task;
                    taskSource2.setResult(null);
                    return;
                } catch (Exception e) {
                    taskSource2.setException(e);
                    return;
                }
            // Although written after default, this label still matches id 1, because a switch
            // selects cases by value, not by position.
            case 1:
                TaskSource taskSource3 = this.callback;
                try {
                    taskSource3.setResult(null);
                    return;
                } catch (Exception e) {
                    taskSource3.setException(e);
                    return;
                }
        }
    }

    public ResultTask(int i, TaskSource taskSource) {
        this.taskId = i;
        this.callback = taskSource;
    }
}
