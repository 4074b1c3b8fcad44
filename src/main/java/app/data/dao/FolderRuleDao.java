/*
 * Declares adding, removing and listing folder rules, each identified only by path.
 */
package app.data.dao;

import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderRule;

import java.util.List;

public interface FolderRuleDao {

    void insert(FolderRule folderRule);

    void delete(FolderRule folderRule);

    List<FolderRule> getRules();
}
