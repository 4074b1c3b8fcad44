/*
 * Binds ContentAssets items to list rows that show an icon and a text label, as a BaseListAdapter.
 * providesItemViewBinding inflates R.layout.item_new_file and wraps its two required views in an
 * ImageTextItemBinding. bindData then loads the icon with Glide and shows or hides the label for
 * each item.
 */
package app.assets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvifen.fileviewer.documentreader.manipulation.model.ContentAssets;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import ads.AppUtils;

import n4.ImageTextItemBinding;

import app.docs.ui.BaseListAdapter;

import app.util2.ViewExtensionsKt;

public final class ContentAssetBinder extends BaseListAdapter<ContentAssets, androidx.viewbinding.ViewBinding> {

    public ContentAssetBinder() {
        super(null, true, 1, null);
    }

    @Override
    public void bindData(androidx.viewbinding.ViewBinding binding, ContentAssets data, int position, Context context) {
        // The cast holds because providesItemViewBinding returns only ImageTextItemBinding, or
        // throws.
        ImageTextItemBinding viewHolder = (ImageTextItemBinding)binding;
        ContentAssets contentAssets = (ContentAssets) data;
        // Uses the icon value when it is set and falls back to the asset icon otherwise; both are
        // loaded through Glide into the same ImageView.
        if (contentAssets.getIcon() == null){
            com.bumptech.glide.Glide.with(context)
                    .load(contentAssets.getIconAssets())
                    .into(viewHolder.icon);
        }else{
            com.bumptech.glide.Glide.with(context)
                    .load(contentAssets.getIcon())
                    .into(viewHolder.icon);
        }
        // An empty content string hides the label; any other text makes it visible again, undoing
        // an earlier hide on the same view.
        if (contentAssets.getContent().isEmpty()){
            TextView tvContent = viewHolder.label;
            ViewExtensionsKt.setGone(tvContent);
        } else {
            TextView tvContent = viewHolder.label;
            ViewExtensionsKt.setVisible(tvContent);
            viewHolder.label.setText(contentAssets.getContent());
        }
    }

    @Override
    public androidx.viewbinding.ViewBinding providesItemViewBinding(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflated with attachToRoot false, so the parent only supplies layout parameters; the
        // root must be a ConstraintLayout for the cast below.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_new_file, parent, false);
        int id = R.id.ivIcon;
        // Looks up ivIcon and then tvContent; id is left as the id of the first view not found, so
        // the error below names that view.
        ImageView ivIcon = (ImageView) AppUtils.findViewByIdRecursive(itemView, id);
        if (ivIcon != null) {
            id = R.id.tvContent;
            TextView tvContent = (TextView) AppUtils.findViewByIdRecursive(itemView, id);
            if (tvContent != null) {
                return new ImageTextItemBinding((ConstraintLayout) itemView, ivIcon, tvContent);
            }
        }

        String resourceName = itemView.getResources().getResourceName(id);
        // A missing view throws NullPointerException carrying its resource name instead of failing
        // later during binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
