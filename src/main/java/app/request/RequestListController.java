/*
 * Loads request-list settings for the screen, serving them from the memory cache when present and
 * otherwise joining or starting one shared fetch. SettingsRequestCallback fills the
 * "request_list_settings" key on success, so after one good fetch later loads answer
 * synchronously. closeIfDisabled runs a load whose callback exits the screen.
 */
package app.request;

import app.support.core.CallbackSet;
import app.support.core.RequestSettings;

import callbacks.SafeCallback;
import util.ValueHolder;

import java.util.Set;

public class RequestListController {
    public final RequestListView activity;
    public final RequestDependencies dependencies;
    public final ValueHolder pendingListeners = new ValueHolder(14);

    public RequestListController(RequestListView activity, RequestDependencies dependencies) {
        this.activity = activity;
        this.dependencies = dependencies;
    }

    public final void loadSettings(SettingsCallback callback) {
        SafeCallback listener;
        RequestSettings settings = (RequestSettings) dependencies.storage.get("request_list_settings");
        if (settings == null) {
            // On a cache miss, the caller's callback is wrapped and kept in pendingListeners
            // before the screen shows loading.
            SettingsRequestCallback requestCallback = new SettingsRequestCallback(this, callback);
            listener = new SafeCallback<>(requestCallback);
            ((Set) pendingListeners.value).add(listener);

            activity.setLoading(true);
            final RequestDependencies dependencies = this.dependencies;
            CallbackSet callbackSet = dependencies.pendingCallbacks;
            // Emptiness is read before the add. With 0 waiters shouldFetch is true and a fetch
            // starts; a second call that arrives before that fetch completes sees 1 waiter and
            // only queues.
            boolean shouldFetch = callbackSet.callbacks.isEmpty();
            callbackSet.callbacks.add(new SafeCallback<>(listener));
            // only the first pending request starts a fetch
            if (shouldFetch) {
                dependencies.fetcher.fetch(dependencies.pendingCallbacks);
            }
        } else {
            // A cache hit calls back at once on the caller's thread and leaves the loading state
            // untouched.
            callback.onSettingsLoaded(settings);
        }
    }

    public void closeIfDisabled() {
        loadSettings(new SettingsClosingCallback(this, true));
    }

    public interface SettingsCallback {
        void onSettingsLoaded(RequestSettings settings);
    }
}
