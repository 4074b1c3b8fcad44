/*
 * Holds the dependencies needed to build request work and turns them into store Actions.
 * createTask passes this factory, the uploader and the network client to a new RequestLoader and
 * wraps it in an asynchronous action via AsyncTasks.create. createSkipTask returns a plain action
 * typed "SKIP_ACTION" that carries no task. ActionTask is an Action with a null payload that
 * carries an ErrorResponse next to its identifier.
 */
package app.comment;

import app.support.core.ErrorSink;
import core.Mapper;
import core.Repository;
import app.support.core.SupportSdkUploader;
import core.SyncPolicy;
import errors.ErrorResponse;
import app.injection.CoreSingleton;
import app.injection.IdentityProvider;
import network.NetworkClient;
import store.Action;

import java.util.concurrent.Executor;

public class RequestTaskFactory
{
    public final SupportSdkUploader dataSource;
    public final Repository repository;
    public final Mapper mapper;
    public final NetworkClient networkClient;
    public final SyncPolicy syncPolicy;
    public final Executor ioExecutor;
    public final Executor mainExecutor;
    public final String key;
    public final IdentityProvider registry;
    public final CoreSingleton scheduler;
    public final ErrorSink retryPolicy;

    /**
     * ioExecutor is the sixth parameter and mainExecutor the last; both are Executor, so swapping
     * them at a call site still compiles.
     */
    public RequestTaskFactory(final SupportSdkUploader dataSource, final Repository repository, final Mapper mapper, final NetworkClient networkClient, final SyncPolicy syncPolicy, final Executor ioExecutor, final String key, final IdentityProvider registry, final CoreSingleton scheduler, final ErrorSink retryPolicy, final Executor mainExecutor)
    {
        this.dataSource = dataSource;
        this.repository = repository;
        this.mapper = mapper;
        this.networkClient = networkClient;
        this.syncPolicy = syncPolicy;
        this.ioExecutor = ioExecutor;
        this.mainExecutor = mainExecutor;
        this.key = key;
        this.registry = registry;
        this.scheduler = scheduler;
        this.retryPolicy = retryPolicy;
    }

    public Action createTask()
    {
        // Each call creates a new loader and action, and the final false argument is the same for
        // every task made here.
        return AsyncTasks.create(new RequestLoader(this, dataSource, networkClient, false));
    }

    public Action createSkipTask()
    {
        return new Action<>("SKIP_ACTION");
    }

    public static class ActionTask<E> extends Action<E>
    {
        public final ErrorResponse callback;

        public ActionTask(final String identifier, final ErrorResponse callback)
        {
            // The payload is always null, so the ErrorResponse is reachable only through the
            // callback field.
            super(identifier, null);

            this.callback = callback;
        }
    }
}
