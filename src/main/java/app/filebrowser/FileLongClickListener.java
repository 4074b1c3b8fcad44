/*
 * Long-press handler that reports the position to the adapter's onItemLongClick and then rebinds
 * every row with notifyDataSetChanged, not just this one.
 */
package app.filebrowser;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FileLongClickListener implements View.OnLongClickListener {
    public final FileListAdapter adapter;
    public final int position;

    public FileLongClickListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        FileListAdapter adapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.onItemLongClick.invoke(position);
        adapter.notifyDataSetChanged();
        // Returning true consumes the long press, so Android does not also fire the view's click
        // listener for the same gesture.
        return true;
    }
}
