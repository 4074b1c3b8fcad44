/*
 * Dispatches a click on an integer action code to one of three targets. Codes 0 and 1 dismiss a
 * loading-convert dialog or a save-question dialog. Any other code treats the target as the
 * document viewer: it clicks the viewer's convert label and then opens the tool screen with the
 * viewer's current document.
 */
package app.ui.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.ToolFileActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener2(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The action code picks the cast, so a code that does not match the target's real type
        // throws ClassCastException here.
        switch (this.action) {
            case 0:
                LoadingConvertDialog this$0 = (LoadingConvertDialog) this.target;
                int i = LoadingConvertDialog.defaultCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                return;
            case 1:
                SaveQuestionDialog this$02 = (SaveQuestionDialog) this.target;
                int i2 = SaveQuestionDialog.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.dismiss();
                return;
            default:
                ViewDocumentActivity this$1 = (ViewDocumentActivity) this.target;
                int i3 = ViewDocumentActivity.DEFAULT_PAGE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$1, "this$0");
                TextView textView = this$1.convertLabel;
                // A missing convert label only skips the click; the tool screen is still launched.
                if (textView != null) {
                    textView.callOnClick();
                }
                DocFile recentDocFile = this$1.docFile;
                Intent intent = new Intent(this$1, ToolFileActivity.class);
                // Attaches the viewer's docFile, which is read as it stands and may be null, under
                // the "bundle_doc_file" extra key.
                intent.putExtra("bundle_doc_file", recentDocFile);
                this$1.startActivity(intent);
                return;
        }
    }
}
