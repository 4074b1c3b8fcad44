/*
 * Shows one row per FolderFile group, with its icon, its localized name and an item count.
 * bindData attaches no click listeners.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderFile;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.bumptech.glide.Glide;

import app.docs.ui.BaseListAdapter;
import app.util2.ViewExtensionsKt;

import n4.ItemToolFileBinding;

public final class FolderAdapter extends BaseListAdapter<FolderFile, ItemToolFileBinding> {
    public FolderAdapter() {
        super(null, true, 1, null);
    }

    /**
     * The icon and the name both come from the FolderFile. The name is a string resource ID,
     * resolved through context.
     */
    @Override
    public void bindData(ItemToolFileBinding itemToolFileBinding, FolderFile folderFile, int position, Context context) {
        Glide.with(context).load(folderFile.getIcon()).into(itemToolFileBinding.icon);
        itemToolFileBinding.labelText.setText(context.getString(folderFile.getNameRes()));
        // Zip and image groups count folders, the others count files
        if (folderFile.getType() == FolderFile.Type.ZIP || folderFile.getType() == FolderFile.Type.IMAGE) {
            TextView textView = itemToolFileBinding.tvNumber;
            // For example, a ZIP group with count 4 shows 4 followed by the folder string, while
            // other types use the files string.
            textView.setText(folderFile.getCount() + " " + context.getString(R.string.folder));
        } else {
            TextView textView2 = itemToolFileBinding.tvNumber;
            textView2.setText(folderFile.getCount() + " " + context.getString(R.string.files));
        }
        // On every bind, whatever the type, frInfo is hidden and tvNumber is shown, so a reused
        // row cannot keep the opposite state.
        FrameLayout frameLayout = itemToolFileBinding.frInfo;
        ViewExtensionsKt.setGone(frameLayout);
        TextView textView3 = itemToolFileBinding.tvNumber;
        ViewExtensionsKt.setVisible(textView3);
    }

    @Override
    public ItemToolFileBinding providesItemViewBinding(ViewGroup viewGroup, int viewType) {
        ItemToolFileBinding inflate = ItemToolFileBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return inflate;
    }
}
