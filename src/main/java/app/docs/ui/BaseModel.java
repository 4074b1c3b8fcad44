/*
 * Holds a model value and an Android context, both fixed at construction.
 */
package app.docs.ui;

import android.content.Context;

public abstract class BaseModel<P> {
    public final P model;
    public final Context context;

    public BaseModel(P model, Context context) {
        this.model = model;
        this.context = context;
    }
}
