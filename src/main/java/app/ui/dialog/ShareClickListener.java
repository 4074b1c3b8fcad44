/*
 * Dispatches a click on an integer action code across five targets. Code 0 dismisses a loading
 * dialog, and code 1 tells a save-question dialog's listener about a discard, then dismisses the
 * dialog. Code 2 shares the viewer's document, code 3 goes back from settings, and any other code
 * asks a file-selection fragment to handle back. Sharing prefers a FileProvider content URI for
 * the local file and falls back to sending the document URI with its resolver type. It shows an
 * error toast when the viewer has no document URI.
 */
package app.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import app.ui.tool.SelectFileFragment;
import app.util2.DocumentUtilsKt;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ShareClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays null only when the viewer has no local docFile, which is the case that triggers
        // the URI fallback.
        kotlin.Unit fileShared;
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                LoadingConvertDialog this$0 = (LoadingConvertDialog) obj;
                int i2 = LoadingConvertDialog.defaultCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                return;
            case 1:
                SaveQuestionDialog this$02 = (SaveQuestionDialog) obj;
                int i3 = SaveQuestionDialog.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                SaveQuestionDialog.SaveQuestionListener saveQuestionListener = this$02.listener;
                // The listener is optional; the dialog is dismissed whether or not one is set.
                if (saveQuestionListener != null) {
                    saveQuestionListener.onDiscardClicked();
                }
                this$02.dismiss();
                return;
            case 2:
                ViewDocumentActivity this$1 = (ViewDocumentActivity) obj;
                int i4 = ViewDocumentActivity.DEFAULT_PAGE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$1, "this$0");
                // A null share label does not share: control drops to the uninitialized-property
                // exception for "tevShare".
                TextView textView = this$1.shareLabel;
                kotlin.Unit shared = null;
                if (textView != null) {
                    textView.callOnClick();
                    Uri uri = this$1.documentUri;
                    // With no document URI, shared stays null and the error toast is shown
                    // instead.
                    if (uri != null) {
                        DocFile docFile = this$1.docFile;
                        if (docFile != null) {
                            File file = new File(docFile.getFile());
                            try {
                                // getUriForFile needs this authority to match a provider the app
                                // declares. Any failure here or in startActivity is caught and
                                // printed.
                                Uri contentUri = FileProvider.getUriForFile(this$1, "com.alldocumentreader.office.reader.fileviewer.doc.provider", file);
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.SEND");
                                intent.putExtra("android.intent.extra.STREAM", contentUri);
                                // The extension is taken from the content URI's text. For example,
                                // ".../report.pdf" gives "pdf", which maps to "application/pdf".
                                String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(String.valueOf(contentUri));
                                String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
                                if (mimeTypeFromExtension == null || intent.setType(mimeTypeFromExtension) == null) {
                                    intent.setType("*/*");
                                }
                                this$1.startActivity(Intent.createChooser(intent, "share_via"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Set even when the try block failed, so a failed FileProvider share
                            // does not go on to the URI fallback.
                            fileShared = kotlin.Unit.INSTANCE;
                        } else {
                            fileShared = null;
                        }
                        // Without a local file, share the document's URI directly.
                        if (fileShared == null) {
                            try {
                                Intent intent2 = new Intent();
                                intent2.setAction("android.intent.action.SEND");
                                intent2.putExtra("android.intent.extra.STREAM", uri);
                                // getType may return null for an unknown URI, in which case the
                                // intent carries no type.
                                intent2.setType(this$1.getContentResolver().getType(uri));
                                this$1.startActivity(Intent.createChooser(intent2, "share_via"));
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        // Marks the share as handled whenever a document URI existed, whichever
                        // path ran.
                        shared = kotlin.Unit.INSTANCE;
                    }
                    if (shared == null) {
                        DocumentUtilsKt.showToast(this$1, R.string.sodk_editor_error_opening);
                        return;
                    }
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tevShare");
                throw null;
            case 3:
                SettingActivity this$2 = (SettingActivity) obj;
                int i5 = SettingActivity.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$2, "this$0");
                this$2.onBackPressed();
                return;
            default:
                SelectFileFragment this$3 = (SelectFileFragment) obj;
                int i6 = SelectFileFragment.ZERO_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$3, "this$0");
                this$3.handleBack();
                return;
        }
    }
}
