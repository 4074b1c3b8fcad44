/*
 * Presenter base that keeps its view and context and builds its model through createModel during
 * construction.
 */
package app.docs.ui;

import android.content.Context;

public abstract class BasePresenter<V, M extends BaseModel<?>> {

    public final V view;

    public final Context context;

    public V currentView;

    public M model;

    /**
     * Called from this constructor, so subclass fields are not yet initialised when it runs.
     */
    public abstract M createModel();

    public BasePresenter(V view, Context context) {
        this.view = view;
        this.context = context;
        this.currentView = view;
        this.model = createModel();
    }
}
