/*
 * Async action that loads settings. prepare posts LOAD_SETTINGS as soon as the middleware receives
 * it. execute later hands a SettingsLoadCallback to the task executor, passing along the queue's
 * continuation so the callback can release the queue once loading ends.
 */
package app.comment;

import app.injection.IdentityProvider;
import app.store.Action;
import app.store.ActionContext;
import app.store.EventBus;
import app.support.core.TaskExecutor;
import java.util.Objects;

public class SettingsHandler implements AsyncActionMiddleware.AsyncAction {

    public final RequestTaskFactory store;

    public final TaskExecutor executor;

    public final IdentityProvider settingsSource;

    public SettingsHandler(RequestTaskFactory store,
                    TaskExecutor executor,
                    IdentityProvider settingsSource) {
        this.store = store;
        this.executor = executor;
        this.settingsSource = settingsSource;
    }

    @Override
    public void execute(EventBus dispatcher, ActionContext context, AsyncActionMiddleware.Continuation continuation) {
        this.executor.execute(new SettingsLoadCallback(this, dispatcher, continuation));
    }

    @Override
    public void prepare(EventBus dispatcher, ActionContext context) {
        EventBus eventBus = dispatcher;
        // Throws NullPointerException if no factory was supplied, before anything is posted.
        Objects.requireNonNull(this.store);
        eventBus.post(new Action<Object>("LOAD_SETTINGS"));
    }
}
