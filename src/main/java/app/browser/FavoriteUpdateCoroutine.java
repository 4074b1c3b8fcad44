/*
 * Saves a favorite change to the favorite DAO from a coroutine. invokeSuspend always inserts a
 * Favorite built from the file's path. Only when the new state is not favorite does it then delete
 * a Favorite built from the path and the file's favorite time. create and invoke each build a new
 * instance that carries the same file and flag. invoke runs the body directly and returns Unit.
 */
package app.browser;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import app.config.DocFileProvider;

import entity.Favorite;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.page.tool.imageconvert.ResultImageFragment$setFavorite$1", f = "ResultImageFragment.kt", l = {}, m = "invokeSuspend")
public final class FavoriteUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // File whose path keys both the insert and the delete in invokeSuspend.
    public final DocFile file;
    // New favorite state, read after the flip in toggleFavorite; false adds the delete step.
    public final boolean favorite;

    public FavoriteUpdateCoroutine(DocFile file, boolean favorite, kotlin.coroutines.Continuation<? super FavoriteUpdateCoroutine> completion) {
        // Arity 2 matches the Function2 interface, which takes a scope and a continuation.
        super(2, (kotlin.coroutines.Continuation) completion);
        this.file = file;
        this.favorite = favorite;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Builds a fresh instance for each start with the same file and flag; the value argument
        // is ignored.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FavoriteUpdateCoroutine(this.file, this.favorite, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) p1;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) p2;
        // Runs invokeSuspend at once on a new instance and returns Unit, since the body never
        // suspends.
        FavoriteUpdateCoroutine coroutine = new FavoriteUpdateCoroutine(this.file, this.favorite, completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any database work starts.
        kotlin.ResultKt.throwOnFailure(result);
        DocFileProvider.instance.getFavoriteDao().insert(new Favorite(this.file.getFile(), 0L, 2));
        if (!this.favorite) {
            // toggleFavorite sets timeFavorite to 0 before launching when unfavoriting, so this
            // entity carries 0L, not the old timestamp.
            DocFileProvider.instance.getFavoriteDao().delete(new Favorite(this.file.getFile(), this.file.getTimeFavorite()));
        }

        return kotlin.Unit.INSTANCE;
    }
}
