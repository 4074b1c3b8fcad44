/*
 * Presenter-side counterpart of FavoriteView, with the same two no-argument calls.
 */
package app.contract;

/**
 * What app.detail.FavoritePresenter offers its screen besides setFavorite: loading state calls
 * that are passed on to the attached FavoriteView.
 */
public interface FavoriteContract {
    void showLoading();

    void hideLoading();
}
