/*
 * Creates a RequestListController on each get from one view and one RequestDependencies taken from
 * its providers. Controllers share pending fetch callbacks only if the dependencies provider hands
 * out the same instance.
 */
package app.request;

import inject.InstanceProvider;

public final class RequestListControllerFactory implements InstanceProvider {
    public final InstanceProvider<RequestListView> activityProvider;
    public final InstanceProvider<RequestDependencies> dependenciesProvider;

    public RequestListControllerFactory(InstanceProvider<RequestListView> activityProvider, InstanceProvider<RequestDependencies> dependenciesProvider) {
        this.activityProvider = activityProvider;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public Object get() {
        RequestListView activity = this.activityProvider.get();
        RequestDependencies dependencies = this.dependenciesProvider.get();
        return new RequestListController(activity, dependencies);
    }
}
