/*
 * Handles a tap on a row of the folder list and picks one of three outcomes from the fragment's
 * state. In selection mode the tap only toggles the row's selected flag and refreshes the toolbar.
 * When openInApp is false, the file is shared through a FileProvider content URI in a chooser.
 * Otherwise image folders open ResultImageFragment, and every other type goes to openDocumentFile
 * with the fragment's themeColor.
 */
package app.folder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.browser.ResultImageFragment;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderFile;

import ads.AppUtils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.util2.DocumentUtilsKt;

public final class ItemOpenAction extends Lambda implements Function3 {
    public final FolderFragment fragment;

    public ItemOpenAction(FolderFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p, Object p2, Object p3) {
        // The DocFile comes from the first argument and its adapter position from the third.
        DocFile docFile = (DocFile) p;
        int position = ((Number) p3).intValue();
        File folder = new File(docFile.getFile());
        // Selection mode wins over opening, so a tap never opens a file while rows are being
        // picked.
        if (this.fragment.adapter.selectionMode) {
            docFile.setSelected(!docFile.isSelected());
            this.fragment.adapter.notifyItemChanged(position);
            this.fragment.updateSelectionState();
            return Unit.INSTANCE;
        }

        boolean openInApp = this.fragment.openInApp;
        if (!openInApp) {
            Context context = this.fragment.requireActivity();
            File file = folder;
            try {
                // A content URI from the app's FileProvider lets the receiving app read the file.
                // Any exception here, such as getUriForFile rejecting a path outside the
                // provider's roots, is only printed, and the tap then does nothing.
                Uri uriForFile = FileProvider.getUriForFile(context, "com.alldocumentreader.office.reader.fileviewer.doc.provider", file);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", uriForFile);
                String fileExtension = MimeTypeMap.getFileExtensionFromUrl(String.valueOf(uriForFile));
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
                if (mimeType != null) {
                    intent.setType(mimeType);
                } else {
                    intent.setType("*/*");
                }
                context.startActivity(Intent.createChooser(intent, "share_via"));
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            return Unit.INSTANCE;
        }

        FolderFile folderFile = this.fragment.folderFile;
        // Image folders stay inside the app as a fragment; other types go to the document viewer
        // tinted with the folder's theme colour.
        if (folderFile.getType() == FolderFile.Type.IMAGE) {
            String path = folder.getPath();
            AppUtils.addFragment(this.fragment, ResultImageFragment.newInstance(path, folder.getName()), 0, false, false, 14);
        } else {
            FragmentActivity activity = this.fragment.requireActivity();
            int themeColor = this.fragment.themeColor;
            DocumentUtilsKt.openDocumentFile(activity, docFile, 0, false, false, false, false, themeColor, false, 190);
        }
        return Unit.INSTANCE;
    }
}
