/*
 * Reduces two action types into a RetryDialogState: SHOW_RETRY_DIALOG wraps the payload list in
 * RetryItems, and DIALOG_DISMISSED builds a state with null items. Every other type returns null.
 */
package app.comment;

import java.util.List;
import java.util.Objects;

import events.Action;
import events.Reducer;

public class RetryDialogReducer extends Reducer {

    @Override
    public Object getInitialState() {
        return new RetryDialogState();
    }

    @Override
    public Object reduce(Object state, Action action) {
        RetryDialogState current = (RetryDialogState) state;
        String actionType = action.type;
        switch (actionType) {
            case "SHOW_RETRY_DIALOG":
                RetryItems requests = new RetryItems((List) action.payload);
                // The current state must be non-null, even though the new state is built without
                // reading it.
                Objects.requireNonNull(current);
                return new RetryDialogState(requests);
            case "DIALOG_DISMISSED":
                Objects.requireNonNull(current);
                return new RetryDialogState(null);
            default:
                return null;
        }
    }
}
