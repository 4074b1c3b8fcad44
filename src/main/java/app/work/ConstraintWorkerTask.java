/*
 * Runnable that holds the monitor of the worker's f field while it runs. Under that lock it calls
 * the worker's c method when its g flag is true, and otherwise passes the stored future to m on
 * the worker's h field.
 */
package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class ConstraintWorkerTask implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final vc.ListenableFuture resultFuture;

    public ConstraintWorkerTask(ConstraintTrackingWorker worker, vc.ListenableFuture resultFuture) {
        this.worker = worker;
        this.resultFuture = resultFuture;
    }

    @Override
    public void run() {
        synchronized (worker.f) {
            if (worker.g) {
                worker.c();
            } else {
                worker.h.m(resultFuture);
            }
        }
    }
}
