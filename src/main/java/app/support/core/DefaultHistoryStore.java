/*
 * HelpCenterStore implementation whose instances hold no fields.
 */
package app.support.core;

import java.util.HashMap;

public class DefaultHistoryStore implements HistoryStore {

    public DefaultHistoryStore() {
        new HashMap<>();
    }

}
