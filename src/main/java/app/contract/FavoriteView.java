/*
 * View-side counterpart of FavoriteContract; both calls take no arguments.
 */
package app.contract;

/**
 * The screen a FavoritePresenter drives: it shows and hides its loading state on request.
 */
public interface FavoriteView {
    void showLoading();

    void hideLoading();
}
