/*
 * Coroutine body that toggles a file's favorite state through the favorite DAO injected into the
 * owning RecentFileFragment. The file's existing row is deleted first, and a row carrying the
 * file's favorite time is inserted only when isFavorite is false, so the flag describes the state
 * before the toggle. create and invoke copy the fragment, file and flag into a fresh instance for
 * each run.
 */
package app.docmenu;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.coroutines.Continuation;

import app.data.dao.FavoriteDao;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import entity.Favorite;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/* compiled from: FragmentRecentFile.kt */
@DebugMetadata(c = "com.zalvifen.fileviewer.documentreader.manipulation.feature.home.zfragment.FragmentRecentFile$setFavorite$1", f = "FragmentRecentFile.kt", l = {}, m = "invokeSuspend")
public final class RecentFileSetFavoriteContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RecentFileFragment fragment;

    public final DocFile file;

    public final boolean isFavorite;

    public RecentFileSetFavoriteContinuation(RecentFileFragment recentFileFragment, DocFile docFile, boolean isFavorite, Continuation<? super RecentFileSetFavoriteContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = recentFileFragment;
        this.file = docFile;
        this.isFavorite = isFavorite;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RecentFileSetFavoriteContinuation(this.fragment, this.file, this.isFavorite, (Continuation) completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object continuation) {
        // invoke runs the body synchronously on a fresh instance and returns Unit, since the body
        // never suspends.
        RecentFileSetFavoriteContinuation next = new RecentFileSetFavoriteContinuation(this.fragment, this.file, this.isFavorite, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        next.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed resume result is rethrown before the DAO is touched.
        ResultKt.throwOnFailure($result);
        // The DAO is read from the fragment when the body runs, so it must have been injected by
        // then; otherwise Kotlin's lateinit error is raised at the end.
        FavoriteDao favoriteDao = this.fragment.favoriteDao;
        if (favoriteDao != null) {
            favoriteDao.delete(new Favorite(this.file.getFile(), 0L, 2));
            // Example: isFavorite true deletes the row and stops, while false deletes it and then
            // inserts a fresh row for the same file.
            if (!this.isFavorite) {
                // The field is read again rather than reusing the local, so this read gets its own
                // null check and the same error.
                FavoriteDao favoriteDao2 = this.fragment.favoriteDao;
                if (favoriteDao2 != null) {
                    favoriteDao2.insert(new Favorite(this.file.getFile(), this.file.getTimeFavorite()));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("favoriteDAO");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        }
        // The DAO was null at the first read; the call always throws, and throw null only
        // satisfies Java's return rules.
        Intrinsics.throwUninitializedPropertyAccessException("favoriteDAO");
        throw null;
    }
}
