/*
 * Click handler for a FileListAdapter2 item that passes only its DocFile to the adapter's
 * onItemClick callback; unlike the other listeners, it carries no position.
 */
package app.filebrowser;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.jvm.internal.Intrinsics;

public final class FolderClickListener implements View.OnClickListener {
    public final FileListAdapter2 adapter;
    public final DocFile data;

    public FolderClickListener(FileListAdapter2 adapter, DocFile data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        FileListAdapter2 adapter = this.adapter;
        DocFile data = this.data;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        // The callback is fetched through getOnItemClick when the click happens, not when this
        // listener is built.
        adapter.getOnItemClick().invoke(data);
    }
}
