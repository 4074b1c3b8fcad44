/*
 * Runs the database side of a favourite toggle for one DocFile, as a Kotlin suspend block that
 * FavoritePresenter.setFavorite launches on the IO dispatcher. It always deletes the file's
 * favourite record first. It inserts a fresh record only when favorite is false, the case in which
 * the presenter has just set a new favourite time. invoke calls create, so each run works on a new
 * instance, and that instance runs invokeSuspend once.
 */
package app.detail;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlinx.coroutines.CoroutineScope;

import app.config.DocFileProvider;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import entity.Favorite;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

@DebugMetadata(c = "com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.presenter.DetailDocTypePresenter$setFavorite$1", f = "DetailDocTypePresenter.kt", l = {}, m = "invokeSuspend")
public final class FavoriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the state before the toggle. True means the file was a favourite and is being removed.
    public final boolean $favorite;
    public final DocFile $file;

    public FavoriteCoroutine(DocFile file, boolean favorite, Continuation<? super FavoriteCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$file = file;
        this.$favorite = favorite;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FavoriteCoroutine(this.$file, this.$favorite, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((FavoriteCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any database work starts.
        ResultKt.throwOnFailure(result);
        // Drop the stored record, then store it again with its new time if it became a favorite
        DocFileProvider.instance.getFavoriteDao().delete(new Favorite(this.$file.getFile(), 0L, 2));
        // The insert reads getTimeFavorite when it runs, so it relies on the presenter having set
        // the time before launching.
        if (!this.$favorite) {
            DocFileProvider.instance.getFavoriteDao().insert(new Favorite(this.$file.getFile(), this.$file.getTimeFavorite()));
        }
        return Unit.INSTANCE;
    }
}
