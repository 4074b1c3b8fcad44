/*
 * Wraps a base Context without adding or changing any behaviour.
 */
package app.storage;

import android.content.Context;
import android.content.ContextWrapper;

public final class AppContextWrapper extends ContextWrapper {
    public AppContextWrapper(Context base) {
        super(base);
    }
}
