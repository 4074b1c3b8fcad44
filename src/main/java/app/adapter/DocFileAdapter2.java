/*
 * Binds DocFile items to file-row views for a BaseListAdapter list, and collects the rows marked
 * as selected. Each bind fills in the thumbnail, the name, the modification date and the favourite
 * icon. It shows the selected overlay from the item's own flag and uses the shared selectMode flag
 * to switch the row between a select button and the favourite and more buttons. Taps reach the
 * constructor's callbacks through small listener objects made on each bind: a plain click goes to
 * onItemClick and a long press to onItemLongClick. selectMode is read only while binding, so a
 * change shows only on rows bound after it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import n4.FileItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import storage.AppStorage;
import app.docs.ui.BaseListAdapter;
import app.util2.ViewExtensionsKt;
import androidx.viewbinding.ViewBinding;

public final class DocFileAdapter2 extends BaseListAdapter {
    public boolean multiSelect;
    public final Function1<DocFile, Unit> onItemLongClick;
    public final Function3<DocFile, Integer, View, Unit> onItemViewClick;
    public final Function2<DocFile, Integer, Unit> onItemIndexClick;
    public final Function1<DocFile, Unit> onItemClick;
    /**
     * Read on every bind: when true, rows show the select button and hide the favourite and more
     * buttons. Callers must rebind the rows for a change to appear.
     */
    public boolean selectMode;

    /** The favourite button's callback (onItemIndexClick) and the more button's (onItemViewClick). */
    public final Function2<DocFile, Integer, Unit> onMoreClick;
    /**
     * Holds the same function object as onItemViewClick, assigned in the constructor, not a
     * wrapper around it.
     */
    public final Function3<DocFile, Integer, View, Unit> onItemClickWithView;

    public DocFileAdapter2(Function1<? super DocFile, Unit> onItemLongClick, Function3<? super DocFile, ? super Integer, ? super View, Unit> onItemViewClick, Function2<? super DocFile, ? super Integer, Unit> onItemIndexClick, Function1<? super DocFile, Unit> onItemClick) {
        super(null, false, 3, null);
        // Unchecked casts drop the wildcard bounds, so each field can be invoked directly with a
        // DocFile.
        this.onItemLongClick = (Function1<DocFile, Unit>) onItemLongClick;
        this.onItemViewClick = (Function3<DocFile, Integer, View, Unit>) onItemViewClick;
        this.onItemIndexClick = (Function2<DocFile, Integer, Unit>) onItemIndexClick;
        this.onItemClick = (Function1<DocFile, Unit>) onItemClick;
        // These two assignments make aliases, so onMoreClick and onItemIndexClick are one object,
        // as are onItemClickWithView and onItemViewClick.
        this.onMoreClick = this.onItemIndexClick;
        this.onItemClickWithView = this.onItemViewClick;
    }

    @Override
    public void bindData(ViewBinding viewBinding, Object item, int position, Context context) {
        // The casts assume the binding came from providesItemViewBinding below and the item is a
        // DocFile. Any other type throws ClassCastException before the null checks run.
        FileItemBinding binding = (FileItemBinding) viewBinding;
        DocFile data = (DocFile) item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(context, "context");
        // The File is used only for its modification time. If the path does not exist,
        // lastModified returns 0 and the date shows whatever AppStorage.formatDate makes of 0.
        // Glide loads the path string itself as the thumbnail and shows the placeholder while it
        // loads.
        File file = new File(data.getFile());
        ((RequestBuilder) Glide.with(context).load(data.getFile())
                .placeholder(R.drawable.ic_file_more_option_information))
                .into(binding.icon);
        binding.nameText.setText(data.getFileName());
        binding.dateText.setText(AppStorage.formatDate(file.lastModified()));
        // Both branches set an image, so the icon always reflects this item and never the state
        // left by an earlier bind.
        if (data.isFavorite()) {
            binding.favoriteIcon.setImageResource(R.drawable.ic_add_favorite_active);
        } else {
            binding.favoriteIcon.setImageResource(R.drawable.ic_add_favorite_inactive);
        }
        // The overlay is shown or hidden on every bind from the item's selected flag, not from
        // selectMode.
        if (data.isSelected()) {
            FrameLayout layoutSelected = binding.layoutSelected;
            Intrinsics.checkNotNullExpressionValue(layoutSelected, "binding.layoutSelected");
            ViewExtensionsKt.setVisible(layoutSelected);
        } else {
            FrameLayout layoutSelected2 = binding.layoutSelected;
            Intrinsics.checkNotNullExpressionValue(layoutSelected2, "binding.layoutSelected");
            ViewExtensionsKt.setGone(layoutSelected2);
        }
        // The activated state is set whatever the mode; only the visibility set below depends on
        // selectMode.
        binding.btnSelect.setActivated(data.isSelected());
        // In select mode the only per-row control is the select button; otherwise that button is
        // hidden and the favourite and more buttons are shown.
        if (this.selectMode) {
            FrameLayout btnSelect = binding.btnSelect;
            Intrinsics.checkNotNullExpressionValue(btnSelect, "binding.btnSelect");
            ViewExtensionsKt.setVisible(btnSelect);
            FrameLayout btnFavorite = binding.btnFavorite;
            Intrinsics.checkNotNullExpressionValue(btnFavorite, "binding.btnFavorite");
            ViewExtensionsKt.setGone(btnFavorite);
            FrameLayout btnMore = binding.btnMore;
            Intrinsics.checkNotNullExpressionValue(btnMore, "binding.btnMore");
            ViewExtensionsKt.setGone(btnMore);
        } else {
            FrameLayout btnSelect2 = binding.btnSelect;
            Intrinsics.checkNotNullExpressionValue(btnSelect2, "binding.btnSelect");
            ViewExtensionsKt.setGone(btnSelect2);
            FrameLayout btnFavorite2 = binding.btnFavorite;
            Intrinsics.checkNotNullExpressionValue(btnFavorite2, "binding.btnFavorite");
            ViewExtensionsKt.setVisible(btnFavorite2);
            FrameLayout btnMore2 = binding.btnMore;
            Intrinsics.checkNotNullExpressionValue(btnMore2, "binding.btnMore");
            ViewExtensionsKt.setVisible(btnMore2);
        }
        // New listeners are made on each bind, so they capture this call's data and position. The
        // position stays the one at bind time until the row is bound again.
        binding.btnFavorite.setOnClickListener(new ItemMoreClickListener(this, data, position));
        binding.btnMore.setOnClickListener(new ItemViewClickListener(this, data, position));
        binding.root.setOnLongClickListener(new DocFileLongClickListener(this, data));
        View root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Plain taps on the row go through the debounced click helper with DocFileClickAction,
        // which passes the DocFile on to onItemClick.
        ViewExtensionsKt.setDebouncedClick$default(root, 0L, new DocFileClickAction(this, data), 1);
    }

    /**
     * Returns a new list of the items whose selected flag is set, in data-list order, or an empty
     * list when none are selected. The flags live on the DocFile objects, so the result follows
     * whatever code set them.
     */
    public final ArrayList<DocFile> getSelectedFiles() {
        List dataList = getDataList();
        ArrayList arrayList = new ArrayList();
        Iterator it = dataList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((DocFile) next).isSelected()) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    @Override
    public ViewBinding providesItemViewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because the list attaches the row itself. Passing parent still
        // lets the row root's layout params be resolved.
        FileItemBinding inflate = FileItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return inflate;
    }
}
