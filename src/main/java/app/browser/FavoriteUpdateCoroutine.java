package app.browser;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import app.config.DocFileProvider;

import database.Favorite;

@rj.e_2(c = "com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.page.tool.imageconvert.ResultImageFragment$setFavorite$1", f = "ResultImageFragment.kt", l = {}, m = "invokeSuspend")
public final class FavoriteUpdateCoroutine extends rj.h implements kotlin.jvm.functions.Function2 {
    public final DocFile file;
    public final boolean favorite;

    public FavoriteUpdateCoroutine(DocFile file, boolean favorite, pj.d_2<? super FavoriteUpdateCoroutine> completion) {
        super(2, (pj.d_2) completion);
        this.file = file;
        this.favorite = favorite;
    }

    @Override
    public final pj.d_2<kotlin.Unit> create(Object value, pj.d_2<?> completion) {
        return (pj.d_2<kotlin.Unit>) (pj.d_2) new FavoriteUpdateCoroutine(this.file, this.favorite, (pj.d_2) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        fk.x_2 scope = (fk.x_2) p1;
        pj.d_2 completion = (pj.d_2) p2;
        // Runs the body at once on a fresh instance with the given completion and always returns
        // Unit.
        FavoriteUpdateCoroutine coroutine = new FavoriteUpdateCoroutine(this.file, this.favorite, completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a.e_2.i(result);
        // The insert runs on every call; the delete below runs only when the flag is false.
        DocFileProvider.instance.getFavoriteDao().insert(new Favorite(this.file.getFile(), 0L, 2));
        if (!this.favorite) {
            DocFileProvider.instance.getFavoriteDao().delete(new Favorite(this.file.getFile(), this.file.getTimeFavorite()));
        }

        return kotlin.Unit.INSTANCE;
    }
}
