/*
 * The handler is bound to the main looper when the executor is built.
 */
package app.support.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the main thread.
 */
public class MainThreadExecutor implements Executor {

    public Handler handler;

    public MainThreadExecutor(app.common.PaddingModule module) {
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void execute(Runnable command) {
        // post queues the command and returns at once, so the command runs later on the main
        // thread, even when execute is itself called from it.
        handler.post(command);
    }

}
