/*
 * Intercepts actions whose payload is an AsyncAction and runs them one at a time in arrival order,
 * passing every other action on to the next dispatcher. process calls prepare at once, then wraps
 * the action, its context and the bus in an AsyncActionTask and enqueues it. ActionQueue starts
 * the head task with its CompletionCallback. The task stays at the head until complete is called,
 * which removes it and starts the next, so a task that never completes holds back every later one.
 */
package app.comment;

import app.store.Action;
import app.store.ActionContext;
import app.store.ActionDispatcher;
import app.store.EventBus;
import app.store.Middleware;
import app.store.Next;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

public class AsyncActionMiddleware implements Middleware {
    /**
     * Every async action processed here goes through this one queue, so they run serially.
     */
    public final ActionQueue queue;

    public interface Continuation {

    }

    public interface AsyncAction {
        void execute(EventBus dispatcher, ActionContext request, Continuation continuation);

        void prepare(EventBus dispatcher, ActionContext request);
    }


    public AsyncActionMiddleware(ActionQueue queue) {
        this.queue = queue;
    }


    /**
     * Wraps an AsyncAction as the payload of an action typed "async_action"; process recognizes it
     * by the payload's class, not by that type string.
     */
    public static Action asyncAction(AsyncAction action) {
        return new Action("async_action", action);
    }

    @Override
    public void process(Action<?> action, ActionContext context, EventBus dispatcher, Next next) {
        // Payloads that are not an AsyncAction, including null, give null and take the
        // pass-through path.
        AsyncAction message = (AsyncAction.class.isInstance(action.payload) ? AsyncAction.class.cast(action.payload) : null);

        if (message != null) {
            // prepare runs synchronously on the caller's thread before queueing, so its effects
            // happen even while an earlier task is still running.
            message.prepare(dispatcher, context);
            queue.enqueue(new AsyncActionTask(message, context, dispatcher));
            // The async action is consumed here and never reaches next.
            return;
        }
        ((ActionDispatcher) next).dispatch(action);
    }

    public interface QueuedTask {
        void run(Continuation callback);
    }

    public static class AsyncActionTask implements QueuedTask {
        public final AsyncAction action;
        public final EventBus dispatcher;
        public final ActionContext request;

        public AsyncActionTask(AsyncAction action, ActionContext request, EventBus dispatcher) {
            this.action = action;
            this.request = request;
            this.dispatcher = dispatcher;
        }

        @Override
        public void run(Continuation continuation) {
            this.action.execute(this.dispatcher, this.request, continuation);
        }
    }

    public static class ActionQueue {
        /**
         * True from the moment a task is started until runNext finds the queue empty; the
         * compareAndSet in enqueue lets only one caller start the chain.
         */
        public final AtomicBoolean busy = new AtomicBoolean(false);
        /**
         * Handed to every task that runs; completing it advances the queue.
         */
        public final Continuation continuation = new CompletionCallback();
        public final Queue<QueuedTask> queue = new LinkedList();

        // Removes the finished head task and starts the next one
        public class CompletionCallback implements Continuation {

            public void complete() {
                QueuedTask completed;
                synchronized (ActionQueue.this.queue) {
                    // The head is removed only now, after its task finished, because runNext peeks
                    // rather than polls.
                    completed = (QueuedTask) ActionQueue.this.queue.poll();
                }
                ActionQueue.this.runNext();
            }
        }

        public ActionQueue() {
        }

        public void enqueue(QueuedTask task) {
            Object obj = this.queue;
            synchronized (obj) {
                this.queue.add(task);
            }
            // Starts work only when the queue was idle; otherwise the running task's completion
            // will reach this one.
            if (this.busy.compareAndSet(false, true)) {
                runNext();
            }
        }

        public final void runNext() {
            QueuedTask next;
            Object obj = this.queue;
            synchronized (obj) {
                if (!this.queue.isEmpty()) {
                    // peek leaves the task at the head while it runs, so CompletionCallback
                    // removes exactly that task later.
                    next = (QueuedTask) this.queue.peek();
                } else {
                    next = null;
                    // Cleared inside the lock, so a racing enqueue either added its task before
                    // this check or sees busy false afterwards and restarts the chain.
                    this.busy.set(false);
                }
            }
            if (next != null) {
                // Runs outside the lock, so a task that completes synchronously can re-enter
                // runNext without holding it.
                next.run(this.continuation);
            }
        }
    }
}
