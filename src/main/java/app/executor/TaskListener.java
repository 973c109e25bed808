/*
 * Callback that receives one TaskResult when a task completes.
 */
package app.executor;

public interface TaskListener {

    void onComplete(TaskResult perm);
}
