/*
 * One click-listener class reused across screens: the constructor's int code chooses the action,
 * and the Object is cast to that screen at click time. The codes toggle search on the
 * detail-document activity, start the discounted annual purchase, switch the create-file screen to
 * its template tab, swap the viewer's toolbar for its search bar, open settings from the main
 * screen, and flip selection in both lists of an image-result fragment. Any other code marks the
 * walkthrough done and opens the main screen. Branches that read late-initialized fields throw if
 * those fields are unset.
 */
package app.detaildoc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.create.CreateFileActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.documentreader.manipulation.walkthought.WalkThoughtActivity;

import app.browser.ResultImageFragment;
import app.adapter.DocFileAdapter2;
import app.adapter.FileAdapter;
import app.billing.BillingManager;
import databinding.FragmentCreateFileBinding;
import app.databinding.DetailDocTypeActivityBinding;
import app.prefs.AppPreferences;
import app.ui.dialog.PremiumDiscountDialog;
import app.util2.PreferencesKt;
import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public SearchClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 5 have their own branches; any other value reaches the walkthrough branch.
        switch (this.action) {
            case 0:
                DetailDocTypeActivity detailDocTypeActivity = (DetailDocTypeActivity) this.target;
                int i = DetailDocTypeActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(detailDocTypeActivity, "this$0");
                // When the flip turns search off, this branch leaves every view as it is.
                detailDocTypeActivity.isSearchIntent = !detailDocTypeActivity.isSearchIntent;
                // Only switch the toolbar to the search field when search was just turned on
                if (detailDocTypeActivity.isSearchIntent) {
                    View view2 = ((DetailDocTypeActivityBinding) detailDocTypeActivity.getBinding()).tevTitle;
                    Intrinsics.checkNotNullExpressionValue(view2, "binding.tevTitle");
                    view2.setVisibility(8);
                    View view3 = ((DetailDocTypeActivityBinding) detailDocTypeActivity.getBinding()).btnSearch;
                    Intrinsics.checkNotNullExpressionValue(view3, "binding.btnSearch");
                    view3.setVisibility(8);
                    View view4 = ((DetailDocTypeActivityBinding) detailDocTypeActivity.getBinding()).btnSort;
                    Intrinsics.checkNotNullExpressionValue(view4, "binding.btnSort");
                    view4.setVisibility(8);
                    View view5 = ((DetailDocTypeActivityBinding) detailDocTypeActivity.getBinding()).layoutSearch;
                    Intrinsics.checkNotNullExpressionValue(view5, "binding.layoutSearch");
                    view5.setVisibility(0);
                    ((DetailDocTypeActivityBinding) detailDocTypeActivity.getBinding()).edtSearch.requestFocus();
                    ((DetailDocTypeActivityBinding) detailDocTypeActivity.getBinding()).edtSearch.setText("");
                    // The field is focused and cleared before the keyboard request. Any exception
                    // from the request is caught and only printed, including the one thrown below
                    // when imm is unset.
                    try {
                        InputMethodManager inputMethodManager = detailDocTypeActivity.inputMethodManager;
                        if (inputMethodManager != null) {
                            inputMethodManager.showSoftInput(((DetailDocTypeActivityBinding) detailDocTypeActivity.getBinding()).edtSearch, 1);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("imm");
                            throw null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 1:
                PremiumDiscountDialog premiumDiscountDialog = (PremiumDiscountDialog) this.target;
                int i2 = PremiumDiscountDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(premiumDiscountDialog, "this$0");
                // This starts the purchase flow for the product id annual_premium_discount_50 on
                // the dialog's host activity. requireActivity throws if the dialog is not
                // attached.
                BillingManager billingManager = premiumDiscountDialog.billingClient;
                FragmentActivity requireActivity = premiumDiscountDialog.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                billingManager.launchBillingFlow(requireActivity, "annual_premium_discount_50");
                return;
            case 2:
                CreateFileActivity createFileActivity = (CreateFileActivity) this.target;
                int i3 = CreateFileActivity.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(createFileActivity, "this$0");
                // The template tab is selected and the pager moved to page 1 together, so both end
                // up on the second page.
                createFileActivity.selectTemplateTab();
                ((FragmentCreateFileBinding) createFileActivity.getBinding()).viewPager.setCurrentItem(1);
                return;
            case 3:
                ViewDocumentActivity viewDocumentActivity = (ViewDocumentActivity) this.target;
                int i4 = ViewDocumentActivity.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(viewDocumentActivity, "this$0");
                // The toolbar is hidden before the search layout is checked. If the search layout
                // is unset, the exception comes after the toolbar is already hidden.
                View view6 = viewDocumentActivity.toolbarLayout;
                if (view6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutToolbar");
                    throw null;
                }
                view6.setVisibility(8);
                View view7 = viewDocumentActivity.searchLayout;
                if (view7 != null) {
                    view7.setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutSearch");
                    throw null;
                }
            case 4:
                MainDocumentActivity mainDocumentActivity = (MainDocumentActivity) this.target;
                Intrinsics.checkNotNullParameter(mainDocumentActivity, "this$0");
                // Settings opens on top of the main screen, which is not finished.
                mainDocumentActivity.startActivity(new Intent(mainDocumentActivity, SettingActivity.class));
                return;
            case 5:
                ResultImageFragment resultImageFragment = (ResultImageFragment) this.target;
                int i5 = ResultImageFragment.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(resultImageFragment, "this$0");
                DocFileAdapter2 docFileAdapter2 = resultImageFragment.adapterLinear;
                if (docFileAdapter2 != null) {
                    // The two adapters are flipped independently. The linear adapter's multiSelect
                    // and the grid adapter's hasSelectButton each invert their own value and stamp
                    // it onto their own files, so if the two flags ever differ they stay
                    // different. Example: both false become both true, selecting every file in
                    // each list.
                    docFileAdapter2.multiSelect = !docFileAdapter2.multiSelect;
                    for (DocFile docFile : (java.util.List<DocFile>) docFileAdapter2.getDataList()) {
                        docFile.setSelected(docFileAdapter2.multiSelect);
                    }
                    docFileAdapter2.notifyDataSetChanged();
                    // If the grid adapter is unset, the exception is thrown after the linear list
                    // has already been flipped and redrawn.
                    FileAdapter fileAdapter = resultImageFragment.adapterGrid;
                    if (fileAdapter != null) {
                        fileAdapter.hasSelectButton = !fileAdapter.hasSelectButton;
                        for (DocFile docFile2 : fileAdapter.getDataList()) {
                            docFile2.setSelected(fileAdapter.hasSelectButton);
                        }
                        fileAdapter.notifyDataSetChanged();
                        resultImageFragment.updateSelectionUi();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
                throw null;
            default:
                WalkThoughtActivity walkThoughtActivity = (WalkThoughtActivity) this.target;
                int i6 = WalkThoughtActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(walkThoughtActivity, "this$0");
                AppPreferences appPreferences = walkThoughtActivity.sharedPref;
                if (appPreferences != null) {
                    // This marks the walkthrough as done under walkthrough_step before the main
                    // screen is started.
                    PreferencesKt.putBooleanPref(appPreferences.prefs, "walkthrough_step", true);
                    // The data Uri that opened the walkthrough is forwarded to the main screen
                    // along with the intent.
                    Uri data = walkThoughtActivity.getIntent().getData();
                    Intent intent = new Intent(walkThoughtActivity, MainDocumentActivity.class);
                    intent.setData(data);
                    // Flag 1 is added on top of this fixed set only when a Uri is forwarded; a
                    // null Uri leaves just the fixed flags.
                    intent.setFlags(268468224);
                    if (data != null) {
                        intent.addFlags(1);
                    }
                    walkThoughtActivity.startActivity(intent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                throw null;
        }
    }
}
