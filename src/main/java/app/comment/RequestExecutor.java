/*
 * Task executor that moves request fetching off the calling thread. execute hands a FetchTask,
 * built from this instance, the event bus and the callback, to ioExecutor and returns at once. The
 * instance holds the sync policy, reporter, task factory, both executors and the error sink, and
 * FetchTask receives all of them through this reference.
 */
package app.comment;

import java.util.concurrent.Executor;

import app.support.core.ErrorSink;
import core.SyncPolicy;
import store.Dispatcher;
import store.EventBus;

public class RequestExecutor implements AsyncTasks.TaskExecutor
{
    public final SyncPolicy fetcher;
    public final RequestReporter reporter;
    public final RequestTaskFactory factory;
    public final Executor ioExecutor;
    public final Executor mainExecutor;
    public final ErrorSink policy;

    public RequestExecutor(final SyncPolicy fetcher, final RequestReporter reporter, final Executor ioExecutor, final Executor mainExecutor, final RequestTaskFactory factory, final ErrorSink policy)
    {
        this.fetcher = fetcher;
        this.reporter = reporter;
        this.ioExecutor = ioExecutor;
        this.mainExecutor = mainExecutor;
        this.factory = factory;
        this.policy = policy;
    }

    @Override
    public void execute(EventBus eventBus, Dispatcher dispatcher, AsyncTasks.Callback callback)
    {
        // Results reach the caller through the callback rather than a return value.
        ioExecutor.execute(new FetchTask(this, eventBus, callback));
    }

    @Override
    public void cancel(EventBus eventBus, Dispatcher dispatcher)
    {

    }
}
