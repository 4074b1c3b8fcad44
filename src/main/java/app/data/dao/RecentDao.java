/*
 * Declares adding and removing recent entries and listing their paths.
 */
package app.data.dao;

import java.util.List;

import entity.Recent;

public interface RecentDao {

    void insert(Recent recent);

    void delete(Recent recent);

    List<String> getPaths();
}
