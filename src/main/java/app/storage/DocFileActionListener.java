/*
 * Callback contract for actions on one DocFile in a list; several methods also take an int
 * argument, and onItemClick also receives the clicked View and a listener.
 */
package app.storage;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

public interface DocFileActionListener {
    void onItemMenuSelected(DocFile docFile, int i);

    void onItemClick(View view, DocFile docFile, int i,
                     DocFileActionListener listener);

    void onItemShare(DocFile docFile, int i);

    void onItemDelete(DocFile docFile);

    void onItemMove(DocFile docFile, int i);

    void onItemCopy(DocFile docFile);

    void onItemInfo(DocFile docFile);

    void onItemRename(DocFile docFile);

    void onItemFavorite(DocFile docFile);

    void onItemEdit(DocFile docFile);
}
