/*
 * One click-listener class shared by several screens: the int code fixed at construction selects
 * the action, and the stored Object is cast to that screen on each click. The codes toggle
 * select-all in the detail-document list, dismiss a failed-init dialog and ask its listener to
 * retry, dismiss a reward dialog, close the text editor or the feedback screen, and open or close
 * the viewer's menu with an animation. Any other code hands the clicked view to the snap screen's
 * tool picker.
 */
package app.detaildoc;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.create.TxtFileNewActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.FeedbackActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.snap.SnapDocActivity;

import app.filebrowser.FileListAdapter;
import app.ui.dialog.InitFailedDialog;
import app.ui.dialog.RewardDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ToolbarClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 5 have their own branches; every other value reaches the snap-tool branch.
        switch (this.action) {
            case 0:
                DetailDocTypeActivity detailDocTypeActivity = (DetailDocTypeActivity) this.target;
                int i = DetailDocTypeActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(detailDocTypeActivity, "this$0");
                // allSelected is flipped and then passed to the adapter, so successive clicks
                // alternate. Going from false to true selects every row, and going from true to
                // false clears them.
                detailDocTypeActivity.allSelected = !detailDocTypeActivity.allSelected;
                FileListAdapter fileListAdapter = detailDocTypeActivity.adapterDocFileDetail;
                if (fileListAdapter != null) {
                    fileListAdapter.selectAll(detailDocTypeActivity.allSelected);
                    // Passing mask 1 leaves the helper's first parameter at its Kotlin default, so
                    // the false is ignored.
                    DetailDocTypeActivity.toggleSelectMode$default(detailDocTypeActivity, false, 1);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapterDocFileDetail");
                throw null;
            case 1:
                InitFailedDialog initFailedDialog = (InitFailedDialog) this.target;
                int i2 = InitFailedDialog.NONE;
                Intrinsics.checkNotNullParameter(initFailedDialog, "this$0");
                // The dialog is dismissed before the retry call, so the listener runs with the
                // dialog already closing. With no listener set, the click only dismisses.
                initFailedDialog.dismiss();
                InitFailedDialog.InitFailedListener initFailedListener = initFailedDialog.listener;
                if (initFailedListener != null) {
                    initFailedListener.onRetry();
                    return;
                }
                return;
            case 2:
                RewardDialog rewardDialog = (RewardDialog) this.target;
                int i3 = RewardDialog.defaultCode;
                Intrinsics.checkNotNullParameter(rewardDialog, "this$0");
                rewardDialog.dismiss();
                return;
            case 3:
                TxtFileNewActivity txtFileNewActivity = (TxtFileNewActivity) this.target;
                int i4 = TxtFileNewActivity.defaultValue;
                Intrinsics.checkNotNullParameter(txtFileNewActivity, "this$0");
                txtFileNewActivity.finish();
                return;
            case 4:
                ViewDocumentActivity viewDocumentActivity = (ViewDocumentActivity) this.target;
                int i5 = ViewDocumentActivity.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(viewDocumentActivity, "this$0");
                // This branch never clears isMenuAnimating, so once it is set every later click is
                // ignored until other code resets it.
                if (viewDocumentActivity.isMenuAnimating) {
                    return;
                }
                viewDocumentActivity.isMenuAnimating = true;
                if (viewDocumentActivity.isMenuOpen) {
                    viewDocumentActivity.animateCloseMenu(0, true);
                } else {
                    viewDocumentActivity.animateOpenMenu(0);
                }
                // isMenuOpen flips right after the animation call rather than when the animation
                // ends, so it holds the target state. Example: with the menu closed,
                // animateOpenMenu(0) runs and isMenuOpen becomes true at once.
                viewDocumentActivity.isMenuOpen = !viewDocumentActivity.isMenuOpen;
                return;
            case 5:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                FeedbackActivity.Companion companion = FeedbackActivity.Companion;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                feedbackActivity.finish();
                return;
            default:
                SnapDocActivity snapDocActivity = (SnapDocActivity) this.target;
                int i6 = SnapDocActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(snapDocActivity, "this$0");
                // The clicked view must be non-null here, because it is passed directly to the
                // snap screen's tool picker.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                snapDocActivity.selectTool(view);
                return;
        }
    }
}
