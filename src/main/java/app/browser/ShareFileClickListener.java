/*
 * Click handler for an entry in a PopupWindow shown by ResultImageFragment; it shares one DocFile.
 * If the file is on disk, it builds a FileProvider URI, derives a MIME type from the extension and
 * opens an ACTION_SEND chooser. Otherwise it shows the title_file_not_exists toast. The popup is
 * dismissed in every case, even after a caught failure.
 */
package app.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import ads.FragmentUtils;

import java.io.File;

public final class ShareFileClickListener implements View.OnClickListener {
    /**
     * File to share; only its path is used.
     */
    public final DocFile docFile;
    public final ResultImageFragment host;
    public final PopupWindow popupWindow;

    public ShareFileClickListener(DocFile docFile2, ResultImageFragment documentListFragment, PopupWindow popupWindow2) {
        this.docFile = docFile2;
        this.host = documentListFragment;
        this.popupWindow = popupWindow2;
    }

    @Override
    public final void onClick(View view) {
        DocFile docFile = this.docFile;
        Fragment host = this.host;
        PopupWindow popupWindow = this.popupWindow;
        int state = ResultImageFragment.STATE_NONE;
        // These Kotlin checks throw NullPointerException for a null field before any other work is
        // done.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(docFile, "$docFile");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        File file = new File(docFile.getPath());
        // Existence is checked at click time, so a file deleted after the popup opened gets the
        // toast.
        if (file.exists()) {
            Context context = host.requireActivity();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
            try {
                // The authority must match the app's declared FileProvider; a path outside its
                // configuration throws IllegalArgumentException, which the catch below handles.
                Uri uri = FileProvider.getUriForFile(context, "com.alldocumentreader.office.reader.fileviewer.doc.provider",
                        file);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", uri);
                String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(String.valueOf(uri));
                String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
                if (mimeTypeFromExtension == null || intent.setType(mimeTypeFromExtension) == null) {
                    intent.setType("*/*");
                }
                context.startActivity(Intent.createChooser(intent, "share_via"));
            } catch (Exception e) {
                // Failures are only logged, and the popup is still dismissed below.
                e.printStackTrace();
            }
        } else {
            FragmentUtils.showToast(host, R.string.title_file_not_exists);
        }
        popupWindow.dismiss();
    }
}
