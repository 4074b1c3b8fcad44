/*
 * Declares adding, removing and listing favorites, either as bare paths or full rows.
 */
package app.data.dao;

import java.util.List;

import entity.Favorite;

public interface FavoriteDao {
    void insert(Favorite favorite);

    void delete(Favorite favorite);

    List<String> getPaths();

    List<Favorite> getAll();
}
