/*
 * Coroutine body that toggles a document's favorite state in the favorites table reached through
 * the shared DocFileProvider instance. It receives the file and its current favorite flag: the row
 * for the file is deleted first, and a new row is inserted only when the flag is false, so true
 * means unfavorite and false means favorite. create and invoke each copy the file and flag into a
 * fresh instance, as the coroutine machinery expects.
 */
package app.docmenu;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import app.config.DocFileProvider;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import entity.Favorite;

import kotlin.jvm.functions.Function2;

/* compiled from: FragmentAddFile.kt */
@DebugMetadata(c = "com.zalvifen.fileviewer.documentreader.manipulation.feature.home.zfragment.FragmentAddFile$setFavorite$1", f = "FragmentAddFile.kt", l = {}, m = "invokeSuspend")
public final class AddFileSetFavoriteContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DocFile file;

    public final boolean isFavorite;

    public AddFileSetFavoriteContinuation(DocFile docFile, boolean isFavorite, Continuation<? super AddFileSetFavoriteContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.file = docFile;
        this.isFavorite = isFavorite;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AddFileSetFavoriteContinuation(this.file, this.isFavorite, (Continuation) completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object continuation) {
        // invoke runs the body at once on a new instance and returns Unit; the body has no
        // suspension point, so it finishes before returning.
        AddFileSetFavoriteContinuation next = new AddFileSetFavoriteContinuation(this.file, this.isFavorite, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        next.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure, before any database write happens.
        ResultKt.throwOnFailure($result);
        DocFileProvider docFileProvider = DocFileProvider.instance;
        // The delete always runs; with isFavorite true it is the only write, with false it is
        // followed by an insert built from the file's path and stored favorite time.
        docFileProvider.getFavoriteDao().delete(new Favorite(this.file.getFile(), 0L, 2));
        if (!this.isFavorite) {
            docFileProvider.getFavoriteDao().insert(new Favorite(this.file.getFile(), this.file.getTimeFavorite()));
        }
        return Unit.INSTANCE;
    }
}
