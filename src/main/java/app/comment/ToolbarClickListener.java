/*
 * On click, sets the owning StatusView's state to 4 and dispatches an async action. That action
 * runs a RefreshTask built from the view's task factory, its dataSource and networkClient, with
 * true as the last argument.
 */
package app.comment;

import android.view.View;

import events.EventBus;

public class ToolbarClickListener implements View.OnClickListener {

    public final StatusView owner;

    public ToolbarClickListener(StatusView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        StatusView owner = this.owner;
        // The state is written before dispatch, so it is already 4 by the time the refresh action
        // reaches the bus.
        owner.state = 4;
        EventBus eventBus = owner.eventBus;
        RequestTaskFactory requestTaskFactory = owner.taskFactory;
        eventBus.dispatch(AsyncActionMiddleware.asyncAction(new RefreshTask(
                        requestTaskFactory,
                        requestTaskFactory.dataSource,
                        requestTaskFactory.networkClient,
                        true))
        );
    }
}
