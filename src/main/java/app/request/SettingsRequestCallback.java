/*
 * Receives the outcome of the settings fetch for one controller load. On success it caches the
 * settings under "request_list_settings" so later loads skip the fetch, then passes them to the
 * waiting callback. On error it passes null to that callback and then exits the screen with the
 * disabled-conversations message.
 */
package app.request;

import app.support.core.RequestSettings;

import app.core2.Platform;

import app.callbacks.ErrorResponse;

public class SettingsRequestCallback extends Platform {
    public final RequestListController controller;
    public final RequestListController.SettingsCallback callback;

    public SettingsRequestCallback(RequestListController controller, RequestListController.SettingsCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void addSubscriber(ErrorResponse error) {
        this.callback.onSettingsLoaded(null);

        controller.activity.exitWithError("Conversations are disabled in sdk settings, closing the request list screen!");
    }

    @Override
    public void setData(Object obj) {
        RequestSettings settings = (RequestSettings) obj;
        // Caching comes before the callback, so any load the callback starts sees a cache hit
        // instead of another fetch.
        controller.dependencies.storage.put("request_list_settings", settings);
        this.callback.onSettingsLoaded(settings);
    }
}
