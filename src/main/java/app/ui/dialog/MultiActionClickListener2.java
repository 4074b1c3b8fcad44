/*
 * Dispatches a click on an integer action code across five targets. Code 0 removes the dialog's
 * document from recents, both from the shared in-memory list and from the DAO, then notifies the
 * dialog's listener and dismisses it. Code 1 closes the rate dialog and code 2 backs out of the
 * document viewer. Code 3 scrolls the list of the page currently shown in the main pager back to
 * the top, and any other code picks plan type 2 on the subscription screen and refreshes it.
 */
package app.ui.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.config.DocFileProvider;
import databinding.FragmentFavoriteFileBinding;
import app.databinding.NativeAdBinding;
import n4.MainDocumentBinding;
import app.docmenu.FavoriteFileFragment;
import app.docmenu.RecentFileFragment;
import entity.Recent;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

public final class MultiActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiActionClickListener2(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The action code decides which cast runs, so a code paired with the wrong target type
        // throws ClassCastException.
        switch (this.action) {
            case 0:
                RecentRemoveDialog this$0 = (RecentRemoveDialog) this.target;
                int i = RecentRemoveDialog.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                DocFileProvider docFileProvider = DocFileProvider.INSTANCE;
                DocFile docFile = this$0.docFile;
                // A null docFile is not skipped: control falls through to the
                // uninitialized-property exception below, and nothing is removed.
                if (docFile != null) {
                    // The entry leaves the static recents list first and the persisted row second,
                    // so in-memory and stored recents stay in step. The Recent passed to delete is
                    // built from the file's path.
                    DocFileProvider.recentFiles.remove(docFile);
                    docFileProvider.getRecentDao().delete(new Recent(docFile.getFile(), 0L, 2));
                    // The listener is optional and is told only after both removals, so it sees
                    // the updated recents. docFile is read again and throws in the same way if it
                    // has become null.
                    RecentRemoveDialog.OnFileRemoveListener onFileRemoveListener = this$0.listener;
                    if (onFileRemoveListener != null) {
                        DocFile docFile2 = this$0.docFile;
                        if (docFile2 != null) {
                            onFileRemoveListener.onFileRemove(docFile2);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("docFile");
                            throw null;
                        }
                    }
                    // Reached only on a successful removal; the throwing paths leave the dialog
                    // open.
                    this$0.dismiss();
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("docFile");
                throw null;
            case 1:
                RateAppDialog this$02 = (RateAppDialog) this.target;
                int i2 = RateAppDialog.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.dismiss();
                return;
            case 2:
                ViewDocumentActivity this$1 = (ViewDocumentActivity) this.target;
                int i3 = ViewDocumentActivity.DEFAULT_PAGE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$1, "this$0");
                this$1.onBackPressed();
                return;
            case 3:
                MainDocumentActivity this$2 = (MainDocumentActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$2, "this$0");
                // The pager's fragments are tagged "f" + position.
                Fragment fragment = this$2.getSupportFragmentManager()
                        .findFragmentByTag("f" + ((MainDocumentBinding) this$2.getBinding()).viewPager.getCurrentItem());
                // Only favourite and recent pages scroll. A missing fragment or any other page
                // type does nothing. For example, current item 1 looks up tag "f1".
                if (fragment instanceof FavoriteFileFragment) {
                    ((FragmentFavoriteFileBinding) ((FavoriteFileFragment) fragment).getBinding()).recFile
                            .smoothScrollToPosition(0);
                }
                if (fragment instanceof RecentFileFragment) {
                    ((NativeAdBinding) ((RecentFileFragment) fragment).getBinding()).recFile
                            .smoothScrollToPosition(0);
                }
                return;
            default:
                LifeTimeSubscriptionActivity this$3 = (LifeTimeSubscriptionActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$3, "this$0");
                // The value is set before updatePlan so that the refresh reads the new
                // selection.
                this$3.planType = 2L;
                this$3.updatePlan();
                return;
        }
    }
}
