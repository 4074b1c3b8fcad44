/*
 * Reacts to the "request_list_refresh" action. When shown is true it runs the controller's
 * closeIfDisabled; otherwise it sets hidden to record that a refresh came while not shown.
 * canHandle matches the action name exactly and case-sensitively, the priority is 0, and no
 * description or settings handling is provided.
 */
package app.request;

import app.support.core.BundleUtils;

import app.injection.ActionHandler;

import android.content.Context;

import java.util.Map;

import values.SettingValue;

public class RequestListRefreshHandler implements ActionHandler {

    public boolean shown = false;
    public boolean hidden = false;
    public final RequestListController controller;

    public RequestListRefreshHandler(RequestListController controller) {
        this.controller = controller;
    }

    @Override
    public void updateSettings(Map<String, SettingValue> resultCompletionCallback) {
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void handle(Map<String, Object> map, Context context) {
        if (shown) {
            controller.closeIfDisabled();
            // Clearing hidden after a handled refresh means it reflects only refreshes that
            // arrived while not shown.
            hidden = false;
        } else {
            hidden = true;
        }
    }

    @Override
    public BundleUtils getActionDescription() {
        return null;
    }

    @Override
    public boolean canHandle(String handler) {
        return "request_list_refresh".equals(handler);
    }
}
