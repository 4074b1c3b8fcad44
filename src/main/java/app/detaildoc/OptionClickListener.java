/*
 * One click-listener class shared across several screens. The int code given at construction
 * chooses the behaviour, and the stored Object is cast to the screen that code expects. The codes
 * open the sort dialog for the detail activity, forward the discount dialog's finish event, record
 * a rating and route it, switch the create-file screen to its first tab, open a delete dialog for
 * the viewed file, and flip selection in a folder fragment. Any other code advances the
 * walkthrough pager by one page.
 */
package app.detaildoc;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.create.CreateFileActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.documentreader.manipulation.walkthought.WalkThoughtActivity;

import androidx.core.os.BundleKt;
import databinding.FragmentCreateFileBinding;
import n4.WalkThoughtActivityBinding;
import app.config.DocTypes;
import app.ui.dialog.RateAppDialog;
import app.ui.dialog.SortFileDialog;
import app.ui.dialog.SurveyDialog;
import app.ui.dialog.PremiumDiscountDialog;
import app.ui.dialog.DeleteFileDialog;
import app.docs.ui.BaseDialogFragment;
import app.docs.ui.BaseActivity2;
import app.folder.FolderFragment;
import app.adapter.DocFileAdapter;
import app.util2.DocumentUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * The branch code is fixed at construction. Values other than 0 to 5 all take the walkthrough
     * branch.
     */
    public final int action;
    public final Object target;

    public OptionClickListener(Object obj, int i) {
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
                // The dialog reads these values by key, so keys and values must stay paired as
                // written. key_name carries isFavoriteFilter, key_asc carries isAscendingSort,
                // key_favorite carries isScreenShotType, and key_show_favorite depends on the type
                // id.
                kotlin.Pair[] pairArr = new kotlin.Pair[4];
                Boolean valueOf = Boolean.valueOf(detailDocTypeActivity.isFavoriteFilter);
                DocTypes docTypes = DocTypes.INSTANCE;
                pairArr[0] = new kotlin.Pair<>("key_name", valueOf);
                pairArr[1] = new kotlin.Pair<>("key_asc", Boolean.valueOf(detailDocTypeActivity.isAscendingSort));
                pairArr[2] = new kotlin.Pair<>("key_favorite", Boolean.valueOf(detailDocTypeActivity.isScreenShotType));
                // Example: docTypeId 7 gives key_show_favorite true, and any other id gives false.
                pairArr[3] = new kotlin.Pair<>("key_show_favorite", Boolean.valueOf(detailDocTypeActivity.docTypeId == 7));
                SortFileDialog sortFileDialog = new SortFileDialog();
                sortFileDialog.setArguments(BundleKt.bundleOf(pairArr));
                FragmentManager supportFragmentManager = detailDocTypeActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                sortFileDialog.show(supportFragmentManager, SortFileDialog.class.getSimpleName());
                return;
            case 1:
                PremiumDiscountDialog premiumDiscountDialog = (PremiumDiscountDialog) this.target;
                int i2 = PremiumDiscountDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(premiumDiscountDialog, "this$0");
                // With no listener set, the click does nothing; this branch never dismisses the
                // dialog.
                PremiumDiscountDialog.DiscountListener discountListener = premiumDiscountDialog.listener;
                if (discountListener != null) {
                    discountListener.onFinished();
                    return;
                }
                return;
            case 2:
                RateAppDialog ratingDialog = (RateAppDialog) this.target;
                int i3 = RateAppDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
                // Both the rated mark and the rate_app preference are written before the branch,
                // so they are stored on either rating path. apply saves the edit asynchronously.
                ratingDialog.getSharedPref().markRated();
                SharedPreferences.Editor editor = ratingDialog.getSharedPref().prefs.edit();
                editor.putBoolean("rate_app", true);
                editor.apply();
                // Low ratings go to the survey, the rest to the store rating
                if (ratingDialog.defaultRating < 4.0f) {
                    // Example: a rating of 3.5 is below 4.0, so the dialog closes and the survey
                    // opens through the host activity's fragment manager. A rating of 4.0 or above
                    // goes to the store rating instead.
                    ratingDialog.dismiss();
                    SurveyDialog surveyDialog = new SurveyDialog();
                    FragmentManager supportFragmentManager2 = ratingDialog.requireActivity().getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "requireActivity().supportFragmentManager");
                    surveyDialog.show(supportFragmentManager2, SurveyDialog.class.getSimpleName());
                } else {
                    Context requireContext = ratingDialog.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    DocumentUtilsKt.rateApp(requireContext);
                }
                // This runs on both paths, so the store path also closes the dialog.
                ratingDialog.dismiss();
                return;
            case 3:
                CreateFileActivity createFileActivity = (CreateFileActivity) this.target;
                int i5 = CreateFileActivity.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(createFileActivity, "this$0");
                // The tab is selected and the pager moved to page 0 together, so both end up on
                // the first page.
                createFileActivity.selectNewFileTab();
                ((FragmentCreateFileBinding) createFileActivity.getBinding()).viewPager.setCurrentItem(0);
                return;
            case 4:
                ViewDocumentActivity viewDocumentActivity = (ViewDocumentActivity) this.target;
                int i6 = ViewDocumentActivity.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(viewDocumentActivity, "this$0");
                DocFile docFile = viewDocumentActivity.docFile;
                // With no file loaded, the click does nothing. Otherwise the file is passed to the
                // delete dialog with 0 as the second argument.
                if (docFile != null) {
                    BaseDialogFragment deleteDialog = DeleteFileDialog.newInstance(docFile, 0);
                    FragmentManager supportFragmentManager3 = viewDocumentActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager3, "supportFragmentManager");
                    deleteDialog.show(supportFragmentManager3, DeleteFileDialog.class.getSimpleName());
                    return;
                }
                return;
            case 5:
                FolderFragment folderFragment = (FolderFragment) this.target;
                int i7 = FolderFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(folderFragment, "this$0");
                DocFileAdapter docFileAdapter = folderFragment.adapter;
                if (docFileAdapter != null) {
                    // isSelectable is flipped and written into each file. Turning selection on
                    // marks every file, and turning it off clears every file. The whole list then
                    // redraws before the fragment refreshes its selection state.
                    docFileAdapter.isSelectable = !docFileAdapter.isSelectable;
                    for (DocFile docFile2 : docFileAdapter.getDataList()) {
                        docFile2.setSelected(docFileAdapter.isSelectable);
                    }
                    docFileAdapter.notifyDataSetChanged();
                    folderFragment.updateSelectionState();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            default:
                // This reads the current page and moves one page on, animated.
                WalkThoughtActivity walkThoughtActivity = (WalkThoughtActivity) this.target;
                int i8 = WalkThoughtActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(walkThoughtActivity, "this$0");
                ((WalkThoughtActivityBinding) ((BaseActivity2) walkThoughtActivity).getBinding()).viewPager.setCurrentItem(((WalkThoughtActivityBinding) ((BaseActivity2) walkThoughtActivity).getBinding()).viewPager.getCurrentItem() + 1, true);
                return;
        }
    }
}
