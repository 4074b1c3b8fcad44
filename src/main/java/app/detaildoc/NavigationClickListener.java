/*
 * One click-listener class shared by several screens. The int passed to the constructor picks the
 * behaviour, and the stored Object is cast to the matching screen type on each click. Codes 0 to 3
 * do the following: go back in the detail activity, dismiss the recent-remove dialog, open a
 * move-to-page dialog sized by the viewer's page count, and flip selection across every image in a
 * fragment's adapter. Any other code jumps the walkthrough pager. The target must be of the type
 * its code expects, or the cast throws ClassCastException.
 */
package app.detaildoc;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.Image;
import com.zalvifen.fileviewer.documentreader.manipulation.walkthought.WalkThoughtActivity;

import androidx.core.os.BundleKt;
import app.browser.MultiImageFragment;
import app.adapter.ImageAdapter;
import n4.WalkThoughtActivityBinding;
import app.docs.ui.BaseActivity2;
import app.ui.dialog.MoveToPageDialog;
import app.ui.dialog.RecentRemoveDialog;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * This branch selector is fixed at construction and read on every click.
     */
    public final int action;
    public final Object target;

    public NavigationClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DetailDocTypeActivity detailDocTypeActivity = (DetailDocTypeActivity) this.target;
                int i = DetailDocTypeActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(detailDocTypeActivity, "this$0");
                detailDocTypeActivity.onBackPressed();
                return;
            case 1:
                RecentRemoveDialog recentRemoveDialog = (RecentRemoveDialog) this.target;
                int i2 = RecentRemoveDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(recentRemoveDialog, "this$0");
                recentRemoveDialog.dismiss();
                return;
            case 2:
                ViewDocumentActivity viewDocumentActivity = (ViewDocumentActivity) this.target;
                int i3 = ViewDocumentActivity.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(viewDocumentActivity, "this$0");
                // The page count is read at click time, so the dialog gets the current value under
                // the arg_page_count key.
                int pageCount = viewDocumentActivity.getPageCount();
                MoveToPageDialog moveToPageDialog = new MoveToPageDialog();
                moveToPageDialog.setArguments(BundleKt.bundleOf(new kotlin.Pair<>("arg_page_count", Integer.valueOf(pageCount))));
                FragmentManager supportFragmentManager = viewDocumentActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                moveToPageDialog.show(supportFragmentManager, MoveToPageDialog.class.getSimpleName());
                return;
            case 3:
                MultiImageFragment multiImageFragment = (MultiImageFragment) this.target;
                int i4 = MultiImageFragment.STATE_NONE;
                Intrinsics.checkNotNullParameter(multiImageFragment, "this$0");
                ImageAdapter imageAdapter = multiImageFragment.adapter;
                if (imageAdapter != null) {
                    // isSelecting is flipped and then copied into every image, so all rows match
                    // afterwards. Turning selection on marks every image, and turning it off
                    // clears every image. The full redraw and the fragment's state update follow.
                    imageAdapter.isSelecting = !imageAdapter.isSelecting;
                    for (Image image : imageAdapter.getDataList()) {
                        image.setSelect(imageAdapter.isSelecting);
                    }
                    imageAdapter.notifyDataSetChanged();
                    multiImageFragment.updateSelectionState();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            default:
                // This branch moves the pager straight to page 4 with smooth scrolling, whatever
                // the current page is.
                WalkThoughtActivity walkThoughtActivity = (WalkThoughtActivity) this.target;
                int i5 = WalkThoughtActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(walkThoughtActivity, "this$0");
                ((WalkThoughtActivityBinding) ((BaseActivity2) walkThoughtActivity).getBinding()).viewPager.setCurrentItem(4, true);
                return;
        }
    }
}
