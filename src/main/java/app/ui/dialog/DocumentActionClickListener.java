/*
 * Routes a click to one of four handlers picked by the action code given at construction. Each
 * handler casts target to the type its branch expects. Code 0 closes a FileInfoDialog. Code 1
 * toggles the favourite state of the document open in a ViewDocumentActivity. Code 2 sends
 * feedback by email from a FeedbackActivity. Any other code hands the clicked view to a
 * SnapDocActivity tool picker. A target whose runtime type doesn't match its branch fails with a
 * ClassCastException. The favourite branch keeps the shared lists in DocFileProvider in step with
 * the new flag and saves the change on a background coroutine.
 */
package app.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.config.DocFileProvider;
import n4.FeedbackBinding;
import app.view.FavoriteSaveTask;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.FeedbackActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.snap.SnapDocActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import java.io.File;

public final class DocumentActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0, 1 and 2 each have their own case, and every other value
     * falls to the SnapDocActivity default.
     */
    public final int action;
    /**
     * Object the chosen branch acts on; its runtime class must match that branch's cast.
     */
    public final Object target;

    public DocumentActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DialogFragment fileInfoDialog = (FileInfoDialog) this.target;
                int i = FileInfoDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fileInfoDialog, "this$0");
                fileInfoDialog.dismiss();
                return;
            case 1:
                ViewDocumentActivity this$0 = (ViewDocumentActivity) this.target;
                int i2 = ViewDocumentActivity.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // favoriteLabel must be set, or this branch ends in the uninitialized-property
                // exception further down. Its own click handler runs first, through callOnClick.
                TextView textView = this$0.favoriteLabel;
                if (textView != null) {
                    textView.callOnClick();
                    DocFile docFile = this$0.docFile;
                    if (docFile != null) {
                        // The flag is read before anything changes, so isFavorite holds the old
                        // state and !isFavorite the new one in every step below.
                        boolean isFavorite = docFile.isFavorite();
                        File file2 = new File(docFile.getFile());
                        DocFileProvider docFileProvider = DocFileProvider.INSTANCE;
                        // The file is removed first and added back only when it was not a
                        // favourite. Unfavouriting leaves it out of favoriteFiles, and favouriting
                        // puts it at index 0 with no duplicate. If the file no longer exists on
                        // disk, it is only removed and no flags change.
                        DocFileProvider.favoriteFiles.remove(docFile);
                        if (file2.exists()) {
                            // Toggle the favourite flag on every cached copy of this file.
                            int indexOf = DocFileProvider.allFiles.indexOf(docFile);
                            // indexOf matches by DocFile equality; -1 means this list holds no
                            // copy, and the list is skipped.
                            if (indexOf > -1) {
                                DocFileProvider.allFiles.get(indexOf).setFavorite(!isFavorite);
                            }
                            // The per-type list for the file's getIdType() is searched and updated
                            // the same way.
                            int indexOf2 = DocFileProvider.docTypes.get(docFile.getIdType()).getFiles().indexOf(docFile);
                            if (indexOf2 > -1) {
                                ((DocFile) DocFileProvider.docTypes.get(docFile.getIdType()).getFiles().get(indexOf2)).setFavorite(!isFavorite);
                            }
                            int indexOf3 = DocFileProvider.recentFiles.indexOf(docFile);
                            if (indexOf3 > -1) {
                                DocFileProvider.recentFiles.get(indexOf3).setFavorite(!isFavorite);
                            }
                            // The activity's own instance is flipped as well, because the list
                            // copies were found by equality and are updated separately.
                            docFile.setFavorite(!isFavorite);
                            if (!DocFileProvider.favoriteFiles.contains(docFile) && !isFavorite) {
                                DocFileProvider.favoriteFiles.remove(docFile);
                                DocFileProvider.favoriteFiles.add(0, docFile);
                            }
                            // Saving runs on the IO dispatcher in a fresh scope that is not tied
                            // to the activity. It receives the file and the old flag value.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoriteSaveTask(this$0, file2, isFavorite, null));
                        }
                    }
                    // The activity's flag and the button's activated state flip even when docFile
                    // is null or the file is missing.
                    boolean z = !this$0.isFavorite;
                    this$0.isFavorite = z;
                    LinearLayout linearLayout = this$0.favoriteButton;
                    if (linearLayout != null) {
                        linearLayout.setActivated(z);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("btnFav");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tevFav");
                throw null;
            case 2:
                FeedbackActivity this$02 = (FeedbackActivity) this.target;
                FeedbackActivity.Companion companion = FeedbackActivity.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The typed message is read before the intent is built and becomes the email body.
                Editable text = ((FeedbackBinding) this$02.getBinding()).messageInput.getText();
                Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@app.example"});
                String feedbackType = this$02.feedbackType;
                // feedbackType must have been set, and it is appended to the subject; if it is
                // null, the branch throws the uninitialized-property exception instead of sending.
                if (feedbackType != null) {
                    intent.putExtra("android.intent.extra.SUBJECT", "Feedback-Document Reader 2024-" + feedbackType);
                    intent.putExtra("android.intent.extra.TEXT", text);
                    // If opening the chooser fails, the error is only printed, and
                    // shouldSendFeedback is still set to true afterwards.
                    try {
                        this$02.startActivity(Intent.createChooser(intent, this$02.getString(R.string.feedback_title)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this$02.shouldSendFeedback = true;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("feedbackType");
                throw null;
            default:
                // This branch handles every action other than 0, 1 and 2 and passes the clicked
                // view itself to selectTool.
                SnapDocActivity this$03 = (SnapDocActivity) this.target;
                int i3 = SnapDocActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                this$03.selectTool(view);
                return;
        }
    }
}
