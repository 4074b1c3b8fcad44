/*
 * Ties one row's FileGroup to a click and forwards it to the holder's item listener, so the
 * handler receives the entry that row shows.
 */
package app.request;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final RequestViewHolder holder;

    public final FileGroup item;

    public ItemClickListener(RequestViewHolder holder, FileGroup item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.listener.onItemClick(item);
    }
}
