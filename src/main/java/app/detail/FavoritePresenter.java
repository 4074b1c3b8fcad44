/*
 * Toggles a file's favourite state. setFavorite updates the shared in-memory favourites list and
 * the file's favourite time at once. It then launches FavoriteCoroutine to mirror the change in
 * the database. showLoading and hideLoading pass through to the current view.
 */
package app.detail;

import android.content.Context;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.docs.ui.BaseModel;
import app.docs.ui.BasePresenter;


import app.config.DocFileProvider;

import app.contract.FavoriteContract;
import app.contract.FavoriteView;

import feature.detaildoc.model.DetailDocModel;

public final class FavoritePresenter extends BasePresenter<FavoriteView, DetailDocModel> implements FavoriteContract {
    public FavoritePresenter(FavoriteView view, Context context) {
        super(view, context);
    }

    @Override
    public void showLoading() {
        // Because of the null check, loading calls do nothing whenever currentView is null.
        FavoriteView view = (FavoriteView) currentView;
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        FavoriteView view = (FavoriteView) currentView;
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public DetailDocModel createModel() {
        return new DetailDocModel(this, context);
    }

    /**
     * favorite is the state before the toggle. The list and the time change at once on the
     * caller's thread, while the database write runs later on IO. The list can therefore be
     * briefly ahead of the database.
     */
    public void setFavorite(DocFile file, boolean favorite) {
        // A file that is not yet a favorite moves to the front of the list
        DocFileProvider.favoriteFiles.remove(file);
        if (!favorite) {
            file.setTimeFavorite(System.currentTimeMillis());
            // Index 0 keeps the newest favourite first. The time is set before the launch, so the
            // coroutine stores it.
            DocFileProvider.favoriteFiles.add(0, file);
        } else {
            file.setTimeFavorite(0);
        }


        // A new scope is created on each call, so the write is not tied to the presenter's
        // lifetime, and nothing waits for it or cancels it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new FavoriteCoroutine(file, favorite, null));
    }
}
