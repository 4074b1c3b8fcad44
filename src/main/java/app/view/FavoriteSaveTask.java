/*
 * Runs the favourite toggle as a coroutine body: the launcher creates this lambda with the
 * activity, file and prior flag, and invokeSuspend does the DAO work in one pass with no
 * suspension point.
 */
package app.view;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;

import java.io.File;

import app.data.dao.FavoriteDao;
import entity.Favorite;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stores the viewer's favourite toggle: the file's favourite row is removed, and written again with
 * the current time when the file was not a favourite before the toggle.
 */
public final class FavoriteSaveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewDocumentActivity activity;
    public final File file;
    /** The favourite flag before the toggle. */
    public final boolean wasFavorite;

    public FavoriteSaveTask(ViewDocumentActivity activity, File file, boolean wasFavorite,
            Continuation<? super FavoriteSaveTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.file = file;
        this.wasFavorite = wasFavorite;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Copies the captured values onto a new instance bound to the given continuation, so each
        // start has its own state.
        return (Continuation<Unit>) (Continuation) new FavoriteSaveTask(activity, file, wasFavorite,
                (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Builds a fresh instance and runs its body directly, with Unit as the initial result.
        return ((FavoriteSaveTask) (Continuation) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure, before any database change is made.
        ResultKt.throwOnFailure(result);
        FavoriteDao favoriteDao = activity.favoriteDao;
        String path = file.getPath();
        // Deleting first makes both cases end in one known state: wasFavorite true leaves no row
        // for the path, false leaves exactly one row stamped with the current time.
        favoriteDao.delete(new Favorite(path));
        if (!wasFavorite) {
            favoriteDao.insert(new Favorite(path, System.currentTimeMillis()));
        }
        return Unit.INSTANCE;
    }
}
