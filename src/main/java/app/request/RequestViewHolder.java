/*
 * Keeps one request row's views and context for a RecyclerView, together with the item listener
 * and image loader passed in by the adapter. Views are looked up once in the constructor by
 * resource id, so rebinding a recycled row needs no further findViewById. The layout is expected
 * to contain avatar, title, subtitle, date and status, and the avatar view must be an AvatarView
 * or the cast throws ClassCastException.
 */
package app.request;

import app.support.core.AvatarView;

import android.content.Context;
import android.content.res.Resources;
import android.supportv1.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

import imaging.ImageLoader;

public class RequestViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final ImageLoader imageLoader;
    /**
     * ItemClickListener reads this field to forward row taps with the row's FileGroup.
     */
    public final RequestListView.OnItemClickListener listener;

    public final AvatarView avatarView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView dateView;

    public final TextView statusView;

    public RequestViewHolder(View itemView,
                             RequestListView.OnItemClickListener listener, ImageLoader imageLoader) {
        super(itemView);

        this.listener = listener;
        this.imageLoader = imageLoader;

        this.context = itemView.getContext();

        final View avatar = itemView.findViewById(R.id.avatar);
        avatarView = (AvatarView) avatar;
        // findViewById returns null for an id missing from the layout, which would leave that
        // field null.
        titleView = (TextView) itemView.findViewById(R.id.title);
        subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
        dateView = (TextView) itemView.findViewById(R.id.date);
        statusView = (TextView) itemView.findViewById(R.id.status);

        final Resources res = context.getResources();
        // getDimensionPixelOffset truncates the scaled dimension to an int and throws
        // Resources.NotFoundException if the id has no dimension resource.
        res.getDimensionPixelOffset(R.dimen._405sdp);
    }
}
