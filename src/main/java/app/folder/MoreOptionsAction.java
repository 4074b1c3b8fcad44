/*
 * Opens the options popup for one row when that row's more button is pressed. The DocFile is
 * marked selected and its row is redrawn while the popup is up. FolderDismissListener receives the
 * DocFile, the adapter and the position for when the popup closes. The read entry is hidden, and
 * the rename, share, delete and information entries each get a listener holding the fragment, the
 * DocFile and the popup.
 */
package app.folder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.adapter.DocFileAdapter;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.util2.DocumentUtilsKt;
import app.util2.ViewExtensionsKt;

public final class MoreOptionsAction extends Lambda implements Function3 {
    public final FolderFragment fragment;

    public MoreOptionsAction(FolderFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p, Object p2, Object p3) {
        // The argument order differs from ItemOpenAction: here the second argument is the position
        // and the third the anchor view.
        DocFile docFile = (DocFile) p;
        int position = ((Number) p2).intValue();
        View anchor = (View) p3;
        DocFileAdapter adapter = this.fragment.adapter;
        docFile.setSelected(true);
        View popupView = LayoutInflater.from(this.fragment.requireContext()).inflate(R.layout.popup_more_option, null);
        LinearLayout btnRead = (LinearLayout) popupView.findViewById(R.id.btn_read);
        LinearLayout btnRename = (LinearLayout) popupView.findViewById(R.id.btn_rename);
        LinearLayout btnShare = (LinearLayout) popupView.findViewById(R.id.btn_share);
        LinearLayout btnDelete = (LinearLayout) popupView.findViewById(R.id.btn_delete);
        LinearLayout btnInformation = (LinearLayout) popupView.findViewById(R.id.btn_information);
        ViewExtensionsKt.hide(btnRead);
        Context context = this.fragment.requireContext();
        // A fixed 216dp height is converted to pixels for the screen's density; a width of -2 is
        // WRAP_CONTENT, and true makes the popup focusable.
        int height = DocumentUtilsKt.dpToPx(context, 216.0F);
        PopupWindow popupWindow = new PopupWindow(popupView, -2, height, true);
        // The listener classes pair with buttons by role, not by name: rename uses
        // FileDetailClickListener, delete FileInfoClickListener and information
        // FileActionClickListener.
        btnRename.setOnClickListener(new FileDetailClickListener(this.fragment, docFile, position, popupWindow));
        btnShare.setOnClickListener(new FileShareClickListener(docFile, this.fragment, popupWindow));
        btnDelete.setOnClickListener(new FileInfoClickListener(this.fragment, docFile, position, popupWindow));
        btnInformation.setOnClickListener(new FileActionClickListener(this.fragment, docFile, popupWindow, 0));
        popupWindow.showAsDropDown(anchor);
        // The row is redrawn after setSelected so it shows its selected look while the popup is
        // open.
        adapter.notifyItemChanged(position);
        popupWindow.setOnDismissListener(new FolderDismissListener(docFile, adapter, position));
        return Unit.INSTANCE;
    }
}
