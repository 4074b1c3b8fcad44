/*
 * Callback that sets up the detail-document screen once loading ends, driven by a Boolean that is
 * true when there is nothing to show. It always hides the progress bar first. On true it shows the
 * no-file panel, picks one of its two messages by whether the current document type holds any
 * files, and hides the grid list. On false it hides the panel and shows exactly one of the linear
 * or grid lists, chosen by the activity's view mode.
 */
package app.detaildoc;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity;

import app.databinding.DetailDocTypeActivityBinding;
import app.util2.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingStateFunction extends Lambda implements Function1 {
    public final DetailDocTypeActivity activity;

    public LoadingStateFunction(DetailDocTypeActivity detailDocTypeActivity) {
        super(1);
        this.activity = detailDocTypeActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // Unboxing means a null argument throws here, before any view changes.
        boolean isEmpty = (Boolean) obj;
        ProgressBar progressBar = ((DetailDocTypeActivityBinding) this.activity.getBinding()).layoutLoading;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.layoutLoading");
        ViewExtensionsKt.setGone(progressBar);
        if (isEmpty) {
            LinearLayout linearLayout = ((DetailDocTypeActivityBinding) this.activity.getBinding()).layoutNoFile;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutNoFile");
            ViewExtensionsKt.setVisible(linearLayout);
            // If the type has files but the result is empty, the no-file-found text is shown; if
            // the type's file list is empty, the plain no-file text is shown instead. Example:
            // three files for the type with true passed takes the first branch, hiding tevNoFile
            // and showing tevNoFileFound.
            if (!this.activity.currentDocType.getFiles().isEmpty()) {
                TextView textView = ((DetailDocTypeActivityBinding) this.activity.getBinding()).tevNoFile;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tevNoFile");
                ViewExtensionsKt.setGone(textView);
                TextView textView2 = ((DetailDocTypeActivityBinding) this.activity.getBinding()).tevNoFileFound;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.tevNoFileFound");
                ViewExtensionsKt.setVisible(textView2);
            } else {
                TextView textView3 = ((DetailDocTypeActivityBinding) this.activity.getBinding()).tevNoFile;
                Intrinsics.checkNotNullExpressionValue(textView3, "binding.tevNoFile");
                ViewExtensionsKt.setVisible(textView3);
                TextView textView4 = ((DetailDocTypeActivityBinding) this.activity.getBinding()).tevNoFileFound;
                Intrinsics.checkNotNullExpressionValue(textView4, "binding.tevNoFileFound");
                ViewExtensionsKt.setGone(textView4);
            }
            ((DetailDocTypeActivityBinding) this.activity.getBinding()).tevNoFileFound
                    .setText(this.activity.getString(com.alldocumentreader.office.reader.fileviewer.doc.R.string.all_file_no_title));
            // In the empty case only the grid list is hidden, and recDetail keeps whatever
            // visibility it had. The found-nothing text is reset to the all_file_no_title string
            // on every empty result, whichever message is visible.
            RecyclerView recyclerView = ((DetailDocTypeActivityBinding) this.activity.getBinding()).recDetailGrid;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recDetailGrid");
            ViewExtensionsKt.setGone(recyclerView);
            return Unit.INSTANCE;
        }
        LinearLayout linearLayout2 = ((DetailDocTypeActivityBinding) this.activity.getBinding()).layoutNoFile;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.layoutNoFile");
        ViewExtensionsKt.setGone(linearLayout2);
        // Only view mode 1 selects the linear list; every other value falls through to the grid.
        // Example: viewMode 2 hides recDetail and shows recDetailGrid.
        if (this.activity.viewMode == 1) {
            RecyclerView recyclerView2 = ((DetailDocTypeActivityBinding) this.activity.getBinding()).recDetail;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recDetail");
            ViewExtensionsKt.setVisible(recyclerView2);
            RecyclerView recyclerView3 = ((DetailDocTypeActivityBinding) this.activity.getBinding()).recDetailGrid;
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.recDetailGrid");
            ViewExtensionsKt.setGone(recyclerView3);
            return Unit.INSTANCE;
        }
        RecyclerView recyclerView4 = ((DetailDocTypeActivityBinding) this.activity.getBinding()).recDetail;
        Intrinsics.checkNotNullExpressionValue(recyclerView4, "binding.recDetail");
        ViewExtensionsKt.setGone(recyclerView4);
        RecyclerView recyclerView5 = ((DetailDocTypeActivityBinding) this.activity.getBinding()).recDetailGrid;
        Intrinsics.checkNotNullExpressionValue(recyclerView5, "binding.recDetailGrid");
        ViewExtensionsKt.setVisible(recyclerView5);
        return Unit.INSTANCE;
    }
}
