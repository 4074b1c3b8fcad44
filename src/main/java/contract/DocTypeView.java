/*
 * Extends FavoriteView with two no-argument callbacks, so an implementer handles favourites as
 * well as these events.
 */
package contract;

import app.contract.FavoriteView;

/**
 * The per-type document list screen (DetailDocTypeActivity) as seen by its presenter and model:
 * the file lists changed and must be bound again, or a multi-file delete finished.
 */
public interface DocTypeView extends FavoriteView {
    void updateAdapter();

    void onDeleteSuccess();
}
