/*
 * Request task bounded by a timeout: it hands the handler, timeout and time unit to
 * RequestLoader.TimeoutTask. It stores the parent loader, request update, event bus and callback
 * as public final fields and adds no behaviour of its own.
 */
package app.comment;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import core.RequestResult;
import store.EventBus;

public class TimedRequestTask extends RequestLoader.TimeoutTask<RequestResult>
{
    public final RequestLoader parent;
    public final RequestUpdate request;
    public final EventBus requestContext;
    public final AsyncTasks.Callback callback;

    public TimedRequestTask(RequestLoader parent, Handler handler, long timeout, TimeUnit timeUnit, RequestUpdate request, EventBus requestContext, AsyncTasks.Callback callback)
    {
        super(handler, timeout, timeUnit);
        this.parent = parent;
        this.request = request;
        this.requestContext = requestContext;
        this.callback = callback;
    }

}
