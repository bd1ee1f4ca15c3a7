/*
 * Holds one shared executor that runs tasks on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    /**
     * Posts each task to the main looper.
     */
    public static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable task) {
            // A new Handler per task; post only queues the task, so execute returns before it
            // runs.
            new Handler(Looper.getMainLooper()).post(task);
        }
    };

    private TaskExecutors() {
    }
}
