/*
 * Holds callbacks in a synchronized HashSet, so a callback added twice is stored once. Delivering
 * either outcome clears the set, so a callback hears at most one result unless it is added again.
 */
package app.support.core;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Forwards a result or an error to every registered callback, then forgets the callbacks.
 */
public final class CallbackSet<T> extends app.core2.Platform {
    public final Set<app.callbacks.Callback<T>> callbacks = Collections.synchronizedSet(new HashSet<app.callbacks.Callback<T>>());

    @Override
    public void addSubscriber(app.callbacks.ErrorResponse error) {
        for (app.callbacks.Callback<T> callback : callbacks) {
            callback.onError(error);
        }
        callbacks.clear();
    }

    @Override
    public void setData(T response) {
        for (app.callbacks.Callback<T> callback : callbacks) {
            callback.onSuccess(response);
        }
        callbacks.clear();
    }
}
