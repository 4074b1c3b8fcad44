/*
 * Binds a list of DocFile rows. Each row shows the name, the icon and the access time, followed by
 * either a size or an entry count, plus a select or more button chosen by selectionMode. The two
 * BaseListAdapter overrides build each row (providesItemViewBinding) and fill it (bindData). Taps
 * on the more button reach onMoreClick through MoreClickAction. A long press goes through
 * DocLongClickListener, which turns selectionMode on, calls onItemClick and rebinds every row.
 * Selection itself lives in each DocFile's selected flag, which getSelectedFiles reads back.
 */
package app.adapter;

import android.content.Context;
import java.util.List;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import app.docs.ui.BaseListAdapter;
import app.util2.ViewExtensionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import storage.AppStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.databinding.ItemFolderConvertedBinding;

public final class DocFileAdapter extends BaseListAdapter<DocFile, ItemFolderConvertedBinding> {
    public boolean isSelectable;
    /**
     * Called with the long-pressed file right after selectionMode is turned on. bindData never
     * wires it to a plain tap.
     */
    public final Function1<DocFile, Unit> onItemClick;
    /**
     * Receives the file, its bind-time position and the tapped more-button view, via
     * MoreClickAction.
     */
    public final Function3<DocFile, Integer, View, Unit> onMoreClick;
    /**
     * When true, each row shows the select button in place of the more button.
     * DocLongClickListener sets it and rebinds all rows, so the change shows at once.
     */
    public boolean selectionMode;

    public DocFileAdapter(Function1<? super DocFile, Unit> onItemClick, Function3<? super DocFile, ? super Integer, ? super View, Unit> onMoreClick) {
        // The casts only narrow the wildcard generics so the callbacks can be stored with exact
        // types. Because of erasure, no check happens at run time.
        super(null, true, 1, null);
        this.onItemClick = (Function1<DocFile, Unit>) onItemClick;
        this.onMoreClick = (Function3<DocFile, Integer, View, Unit>) onMoreClick;
    }

    /**
     * Sets every state-dependent view on each call, because a row view may have shown another file
     * before.
     */
    @Override
    public void bindData(ItemFolderConvertedBinding itemFolderConvertedBinding, DocFile docFile, int position, Context context) {
        itemFolderConvertedBinding.tevName.setText(docFile.getFileName());
        itemFolderConvertedBinding.btnSelect.setActivated(docFile.isSelected());
        Glide.with(context).load(docFile.getIconSource()).into(itemFolderConvertedBinding.imgDoc);
        // getFile() is treated as a path. For a path that does not exist, isDirectory is false and
        // length is 0, so the row shows a zero size.
        File file = new File(docFile.getFile());
        boolean unselected = true;
        // Folders show how many entries they hold, files show their size
        if (!file.isDirectory() || file.listFiles() == null) {
            // Taken for plain files, and also for a folder whose listFiles returns null, such as
            // one that cannot be read.
            itemFolderConvertedBinding.tevTime.setText(AppStorage.formatTime(docFile.getAccessTime()) + " | " + Formatter.formatFileSize(context, file.length()));
        } else {
            // The count includes every child, files and subfolders alike. For example, a folder
            // with 3 files and 2 subfolders formats images_s with 5.
            itemFolderConvertedBinding.tevTime.setText(AppStorage.formatTime(docFile.getAccessTime()) + " | " + context.getString(R.string.images_s, new Object[]{Integer.valueOf(file.listFiles().length)}));
        }
        // The two branches make the select and more buttons mutually exclusive, so exactly one is
        // visible per row.
        if (this.selectionMode) {
            FrameLayout frameLayout = itemFolderConvertedBinding.btnSelect;
            ViewExtensionsKt.setVisible(frameLayout);
            FrameLayout frameLayout2 = itemFolderConvertedBinding.btnMore;
            ViewExtensionsKt.setGone(frameLayout2);
        } else {
            FrameLayout frameLayout3 = itemFolderConvertedBinding.btnSelect;
            ViewExtensionsKt.setGone(frameLayout3);
            FrameLayout frameLayout4 = itemFolderConvertedBinding.btnMore;
            ViewExtensionsKt.setVisible(frameLayout4);
        }
        if (docFile.isSelected()) {
            unselected = false;
        }
        // unselected is cleared only for selected files. The overlay therefore follows the same
        // flag as btnSelect's activated state, and the two agree after every bind.
        if (unselected) {
            FrameLayout frameLayout5 = itemFolderConvertedBinding.layoutSelected;
            ViewExtensionsKt.setGone(frameLayout5);
        } else {
            FrameLayout frameLayout6 = itemFolderConvertedBinding.layoutSelected;
            ViewExtensionsKt.setVisible(frameLayout6);
        }
        FrameLayout frameLayout7 = itemFolderConvertedBinding.btnMore;
        // The position is captured now and is not re-read at tap time. If the list shifts without
        // a rebind, the callback receives the old index.
        ViewExtensionsKt.setDebouncedClick$default(frameLayout7, 0, new MoreClickAction(this, docFile, position), 1);
        // The listener is replaced on each bind, so a reused row always reports the file it now
        // shows.
        itemFolderConvertedBinding.root.setOnLongClickListener(new DocLongClickListener(this, docFile));
    }

    /**
     * Builds a new list of the files whose selected flag is set, in data-list order. It returns an
     * empty list when none are selected.
     */
    public final ArrayList<DocFile> getSelectedFiles() {
        ArrayList<DocFile> arrayList = new ArrayList<>();
        Iterator it = getDataList().iterator();
        while (it.hasNext()) {
            DocFile docFile = (DocFile) it.next();
            if (docFile.isSelected()) {
                arrayList.add(docFile);
            }
        }
        return arrayList;
    }

    /**
     * Inflates item_folder_converted without attaching it to the parent. It then checks, in a
     * fixed order, that each required child view exists before building the binding.
     */
    @Override
    public ItemFolderConvertedBinding providesItemViewBinding(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_folder_converted, viewGroup, false);
        // missingId always holds the ID being looked up at that moment, so a null result leaves it
        // naming the absent view. For example, if img_doc is missing, the chain stops at that
        // check and the exception names img_doc.
        int missingId = R.id.btn_more;
        FrameLayout frameLayout = (FrameLayout) ads.AppUtils.findViewByIdRecursive(inflate, R.id.btn_more);
        if (frameLayout != null) {
            missingId = R.id.btnSelect;
            FrameLayout frameLayout2 = (FrameLayout) ads.AppUtils.findViewByIdRecursive(inflate, R.id.btnSelect);
            if (frameLayout2 != null) {
                missingId = R.id.guideline4;
                Guideline guideline = (Guideline) ads.AppUtils.findViewByIdRecursive(inflate, R.id.guideline4);
                if (guideline != null) {
                    missingId = R.id.img_doc;
                    RoundedImageView roundedImageView = (RoundedImageView) ads.AppUtils.findViewByIdRecursive(inflate, R.id.img_doc);
                    if (roundedImageView != null) {
                        missingId = R.id.layout_detail;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ads.AppUtils.findViewByIdRecursive(inflate, R.id.layout_detail);
                        if (constraintLayout != null) {
                            missingId = R.id.layout_label;
                            FrameLayout frameLayout3 = (FrameLayout) ads.AppUtils.findViewByIdRecursive(inflate, R.id.layout_label);
                            if (frameLayout3 != null) {
                                missingId = R.id.layout_selected;
                                FrameLayout frameLayout4 = (FrameLayout) ads.AppUtils.findViewByIdRecursive(inflate, R.id.layout_selected);
                                if (frameLayout4 != null) {
                                    missingId = R.id.tev_label;
                                    TextView textView = (TextView) ads.AppUtils.findViewByIdRecursive(inflate, R.id.tev_label);
                                    if (textView != null) {
                                        missingId = R.id.tev_name;
                                        TextView textView2 = (TextView) ads.AppUtils.findViewByIdRecursive(inflate, R.id.tev_name);
                                        if (textView2 != null) {
                                            missingId = R.id.tev_time;
                                            TextView textView3 = (TextView) ads.AppUtils.findViewByIdRecursive(inflate, R.id.tev_time);
                                            if (textView3 != null) {
                                                // The inflated root is cast to ConstraintLayout, so
                                                // the layout's top element must be one.
                                                return new ItemFolderConvertedBinding((ConstraintLayout) inflate, frameLayout, frameLayout2, guideline, roundedImageView, constraintLayout, frameLayout3, frameLayout4, textView, textView2, textView3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the ID into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /** The selected files (getSelectedFiles), as the folder screen names them. */
    public final ArrayList<DocFile> getSelectedItems() {
        return getSelectedFiles();
    }
}
