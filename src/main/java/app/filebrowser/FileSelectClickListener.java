/*
 * Favorite-button handler for a FileListAdapter2 grid item. It disables the button, reports the
 * file and position to the action listener, then flips the file's favorite flag. Unlike the list
 * adapter path, there is no screen type check and no notifyItemChanged.
 */
package app.filebrowser;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import n4.ItemFileDetailGridBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FileSelectClickListener implements View.OnClickListener {
    public final ItemFileDetailGridBinding binding;
    public final FileListAdapter2 adapter;
    public final DocFile data;
    public final int position;

    public FileSelectClickListener(ItemFileDetailGridBinding binding, FileListAdapter2 adapter, DocFile data, int position) {
        this.binding = binding;
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ItemFileDetailGridBinding binding = this.binding;
        FileListAdapter2 adapter = this.adapter;
        DocFile data = this.data;
        int position = this.position;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        // The button is disabled on every click, before the action listener is called.
        binding.btnFavorite.setEnabled(false);
        adapter.actionListener.onItemMenuSelected(data, position);
        // The flip comes after onItemMenuSelected, so the listener sees the value before the
        // toggle. A favorite file is still true during the call and false afterwards.
        data.setFavorite(!data.isFavorite());
    }
}
