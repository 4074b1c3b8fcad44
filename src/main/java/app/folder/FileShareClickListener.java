/*
 * Shares one DocFile through the system chooser when its popup menu entry is clicked. If the file
 * exists on disk, a content URI for it is obtained from a FileProvider under a fixed authority and
 * attached to an ACTION_SEND intent as EXTRA_STREAM. The intent's type comes from the MIME type
 * mapped from the URI's extension. A missing file shows a toast instead, and the popup is
 * dismissed on every path.
 */
package app.folder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import ads.FragmentUtils;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileShareClickListener implements View.OnClickListener {
    public final DocFile docFile;
    public final FolderFragment fragment;
    public final PopupWindow popupWindow;

    public FileShareClickListener(
            DocFile docFile, FolderFragment fragment, PopupWindow popupWindow
    ) {
        this.docFile = docFile;
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        DocFile docFile = this.docFile;
        FolderFragment fragment = this.fragment;
        PopupWindow popupWindow = this.popupWindow;
        int i = FolderFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(docFile, "$docFile");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        // getFile gives the path as a string, and existence is checked before any URI is built.
        File file = new File(docFile.getFile());
        if (file.exists()) {
            Context context = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
            try {
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // provider's configured paths; the catch below logs that, like any failure to
                // start the chooser, and shows nothing to the user.
                Uri uri = FileProvider.getUriForFile(context, "com.alldocumentreader.office.reader.fileviewer.doc.provider", file);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", uri);
                // For a URI ending in report.pdf this yields "pdf", which the singleton map turns
                // into application/pdf.
                String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(String.valueOf(uri));
                String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
                // Fall back to any type when the MIME type is unknown
                if (mimeTypeFromExtension == null || intent.setType(mimeTypeFromExtension) == null) {
                    intent.setType("*/*");
                }
                context.startActivity(Intent.createChooser(intent, "share_via"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            FragmentUtils.showToast(fragment, R.string.title_file_not_exists);
        }
        // Runs after both branches and after a caught exception, so the menu always closes.
        popupWindow.dismiss();
    }
}
