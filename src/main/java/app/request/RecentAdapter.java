/*
 * Binds FileGroup rows to RequestViewHolder views inflated from R.layout.request for a
 * RecyclerView of recent files. The adapter starts with an empty items list, which callers fill,
 * and reads entries by position. Each bind sets the subtitle, date, status and title texts, an
 * avatar, pinned and tagged styling, and a click listener given the holder and its group.
 */
package app.request;

import support.AvatarView;
import support.ThemeUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.supportv1.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

import enums.EnumValues;
import image.ImageLoader;
import ui.StringChecks;
import ui.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Used to show the list of recent files.
 */
public class RecentAdapter extends RecyclerView.Adapter {

    public final List<FileGroup> items;

    public final RecentList.Listener listener;
    public final ImageLoader imageLoader;

    public RecentAdapter(RecentList.Listener listener, ImageLoader imageLoader) {
        this.items = new ArrayList<>(0);
        this.listener = listener;
        this.imageLoader = imageLoader;
        // Stable ids let RecyclerView match rows across updates by getItemId instead of by
        // position.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        RecentFile file = items.get(position).file;
        final String title = file.title;
        final String path = file.path;
        // A title with text gives the id; otherwise the path's hash is used, so path must then be
        // non-null. Two rows with equal titles share an id.
        if (StringChecks.hasText(title)) return title.hashCode();
        return path.hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.request, parent, false);
        return new RequestViewHolder(view, listener, imageLoader);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final RequestViewHolder h = (RequestViewHolder) holder;
        final FileGroup group = items.get(position);
        final RecentFile request = group.file;
        String editText = h.context.getString(R.string.remote_button);
        List labels = group.getLabels();
        // The labels are copied so that adding the fixed string does not change the list getLabels
        // built.
        List<String> hashtags = new ArrayList<>(labels);
        hashtags.add(editText);
        h.subtitleView.setText(TextUtils.join(", ", hashtags));
        String str = (request.source.author);
        // With attachments, the author is formatted into R.string.post_sample; without them, the
        // bare author is shown.
        if (group.hasAttachments()) {
            str = h.context.getString(R.string.post_sample, request.source.author);
        }
        h.dateView.setText(str);
        // Status text is chosen in order: type matching 6 first, then a non-empty tag set, then
        // the target author.
        if (EnumValues.matches(6, request.type)) {
            h.statusView.setText(R.string.footerComposer);
        } else if (StringUtils.isNotEmpty(request.tags)) {
            h.statusView.setText(R.string.postComposer);
        } else {
            h.statusView.setText(request.target.author);
        }
        // The title view shows the modified time relative to now, so modified must be non-null.
        h.titleView.setText(DateUtils.getRelativeTimeSpanString(h.context, request.modified.getTime(), false));

        boolean hasAttachments = group.hasAttachments();
        List<String> avatarLabels = group.getLabels();
        String comment;
        comment = ("");
        if (group.hasAttachments()) {
            comment = request.attachments.get(0).kind;
        }
        // The first label is shown as avatar text; getLabels is non-empty here because
        // hasAttachments was true.
        if (hasAttachments) {
            h.avatarView.showText(avatarLabels.get(0));
        } else {
            AvatarView avatar = h.avatarView;
            Integer seed = R.string.remote_button;
            if (seed != null) {
                int[] palette = AvatarView.palette;
                // Math.abs of a remainder always lies in 0 to length minus 1, so the index stays
                // in bounds. The seed is the same resource id for every row, so each row without
                // attachments gets the same palette entry.
                avatar.setBackground(avatar.createBackground(palette[Math.abs(seed.hashCode() % palette.length)]));
            }
        }

        boolean pinned = request.pinned;
        boolean remoteSlot = StringUtils.isNotEmpty(request.tags);
        boolean simple = EnumValues.matches(6, request.type);
        // Both branches set typeface and colors because holders are reused, and a row would
        // otherwise keep a previous file's pinned styling.
        if (pinned) {
            h.dateView.setTypeface(Typeface.defaultFromStyle(1));
            h.subtitleView.setTypeface(Typeface.defaultFromStyle(1));
            h.statusView.setTextColor(h.context.getColor(R.color.m3_sys_color_dynamic_dark_on_secondary_container));
            h.titleView.setTextColor(ThemeUtils.resolveColor(com.karumi.dexter.R.attr.buttonPanelSideLayout, h.context,
                    R.color.m3_sys_color_dynamic_dark_on_tertiary));
        } else {
            h.dateView.setTypeface(Typeface.defaultFromStyle(0));
            h.subtitleView.setTypeface(Typeface.defaultFromStyle(0));
            h.statusView.setTextColor(h.context.getColor(R.color.m3_sys_color_dynamic_dark_on_tertiary));
            h.titleView.setTextColor(h.context.getColor(R.color.m3_sys_color_dynamic_dark_on_tertiary));
        }
        // This runs after the pinned branch, so a tagged file's status color overrides both pinned
        // and unpinned colors.
        if (remoteSlot) {
            h.statusView.setTextColor(h.context.getColor(R.color.m3_sys_color_dynamic_dark_on_primary));
        }

        h.itemView.setBackgroundColor(h.context.getColor(R.color.m3_sys_color_dynamic_dark_outline));
        h.itemView.setOnClickListener(new ItemClickListener(h, group));
    }

}
