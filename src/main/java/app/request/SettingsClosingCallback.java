/*
 * Runs after settings load to close the request list screen: it calls validate on the settings
 * when present, then asks the view to exit with the disabled-conversations message, whether the
 * settings were loaded or null.
 */
package app.request;

import app.support.core.RequestSettings;

public class SettingsClosingCallback implements RequestListController.SettingsCallback {
    public final RequestListController controller;

    public SettingsClosingCallback(RequestListController controller, boolean shown) {
        this.controller = controller;
    }

    @Override
    public void onSettingsLoaded(RequestSettings settings) {
        if (settings != null) {
            settings.validate();
        }
        controller.activity.exitWithError("Conversations are disabled in sdk settings, closing the request list screen!");
    }
}
