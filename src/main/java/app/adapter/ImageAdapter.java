/*
 * Binds Image items into the shared grid card layout as a selection grid. Each card shows the
 * image, its ID number and a select button, with the favourite and more buttons hidden. Each
 * Image's select flag drives the check state and swaps between two colour overlays. A long press
 * forwards the image to onImageLongClick, and getSelectedImages collects the flagged images.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvifen.fileviewer.documentreader.manipulation.model.Image;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.docs.ui.BaseListAdapter;
import app.util2.ViewExtensionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

import n4.ItemFileDetailGridBinding;

public final class ImageAdapter extends BaseListAdapter<Image, ItemFileDetailGridBinding> {
    public boolean isSelecting;
    /**
     * Receives the long-pressed image. Changing its select flag and rebinding are up to the
     * caller.
     */
    public final Function1<Image, Unit> onImageLongClick;

    public ImageAdapter(Function1<? super Image, Unit> onImageLongClick) {
        super(null, true, 1, null);
        this.onImageLongClick = (Function1<Image, Unit>) onImageLongClick;
    }

    /**
     * Sets every toggled view on each bind, because card views are reused across images.
     */
    @Override
    public void bindData(ItemFileDetailGridBinding itemFileDetailGridBinding, Image image, int position, Context context) {
        ((RequestBuilder) Glide.with(context).load(image.getUrl()).placeholder(R.drawable.ic_file_more_option_information)).into(itemFileDetailGridBinding.imgDoc);
        // tvNumber shows the image's ID, not its position. An image with ID 7 shows 7 wherever it
        // sits in the list.
        TextView textView = itemFileDetailGridBinding.tvNumber;
        ViewExtensionsKt.setVisible(textView);
        // The select button is shown on every bind, whatever isSelecting holds.
        FrameLayout frameLayout = itemFileDetailGridBinding.btnSelect;
        ViewExtensionsKt.setVisible(frameLayout);
        FrameLayout frameLayout2 = itemFileDetailGridBinding.btnFavorite;
        ViewExtensionsKt.setGone(frameLayout2);
        FrameLayout frameLayout3 = itemFileDetailGridBinding.btnMore;
        ViewExtensionsKt.setGone(frameLayout3);
        itemFileDetailGridBinding.tvNumber.setText(String.valueOf(image.getId()));
        itemFileDetailGridBinding.ivCheck.setActivated(image.isSelect());
        // Exactly one of frColor and frColorFull is visible, matching ivCheck's activated state.
        if (image.isSelect()) {
            FrameLayout frameLayout4 = itemFileDetailGridBinding.frColor;
            ViewExtensionsKt.setGone(frameLayout4);
            FrameLayout frameLayout5 = itemFileDetailGridBinding.frColorFull;
            ViewExtensionsKt.setVisible(frameLayout5);
        } else {
            FrameLayout frameLayout6 = itemFileDetailGridBinding.frColor;
            ViewExtensionsKt.setVisible(frameLayout6);
            FrameLayout frameLayout7 = itemFileDetailGridBinding.frColorFull;
            ViewExtensionsKt.setGone(frameLayout7);
        }
        // The listener is replaced on each bind, so a reused card reports the image it now shows.
        itemFileDetailGridBinding.root.setOnLongClickListener(new ImageLongClickListener(this, image));
    }

    /**
     * Returns a new list of the images whose select flag is set, in data-list order. The list is
     * empty when none are set.
     */
    public final ArrayList<Image> getSelectedImages() {
        ArrayList<Image> arrayList = new ArrayList<>();
        Iterator it = getDataList().iterator();
        while (it.hasNext()) {
            Image image = (Image) it.next();
            if (image.isSelect()) {
                arrayList.add(image);
            }
        }
        return arrayList;
    }

    @Override
    public ItemFileDetailGridBinding providesItemViewBinding(ViewGroup viewGroup, int viewType) {
        // The view is not attached to the parent here, leaving the list to add it itself.
        ItemFileDetailGridBinding inflate = ItemFileDetailGridBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return inflate;
    }
}
