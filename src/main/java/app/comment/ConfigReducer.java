/*
 * Reducer for the request configuration state. START_CONFIG takes the tags, subject and ticket
 * form from a RequestConfiguration payload while keeping the current settings.
 * LOAD_SETTINGS_SUCCESS swaps in a new SettingsModel while keeping the rest.
 */
package app.comment;

import app.store.Action;
import app.store.Reducer;

public class ConfigReducer extends Reducer {
    @Override
    public Object reduce(Object state, Action action) {
        RequestConfig oldState = (RequestConfig) state;
        RequestConfig newState;

        String str = action.type;
        int id=-1;
        // Each hash match is confirmed with equals, so a different type string with a colliding
        // hash leaves id at -1.
        switch (str.hashCode()) {
            case 207206879 :
                if (str.equals("START_CONFIG")) {
                    id = 0;
                }
                break;
            case -91317760 :
                if (str.equals("LOAD_SETTINGS_SUCCESS")) {
                    id = 1;
                    break;
                }
        }
        switch (id) {
            case 0 :
                RequestConfiguration configuration = (RequestConfiguration) action.payload;
                newState = new RequestConfig(oldState.settings, configuration.tags, configuration.subject, configuration.ticketForm);
                break;
            case 1 :

                newState = new RequestConfig((SettingsModel) action.payload, oldState.tags, oldState.subject, oldState.ticketForm);
                break;
            // Any other action type yields null rather than the old state.
            default:
                newState = null;
                break;
        }
        return newState;
    }

    @Override
    public Object createState() {
        // The state before any action comes from the no-argument RequestConfig.
        return new RequestConfig();
    }
}
