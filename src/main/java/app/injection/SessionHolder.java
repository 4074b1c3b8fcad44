/*
 * Holds a replaceable LocalStore reference in a public non-final field.
 */
package app.injection;

import app.store.LocalStore;

public class SessionHolder {
    public LocalStore store;

    public SessionHolder(LocalStore store) {
        this.store = store;
    }
}
