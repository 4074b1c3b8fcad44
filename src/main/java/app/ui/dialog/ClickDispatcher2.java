/*
 * Routes a click to one of six actions by an integer code and casts the stored target to the
 * matching type. Codes 0 and 1 close the no-internet and sort dialogs, 2 runs the edit screen's
 * back handling, 3 opens the consent privacy-options form, and 4 moves the tool pager to its first
 * page. Any other code moves the file-selection pager to its first page. Each creator must pass a
 * target whose type matches its code, or the cast throws when the view is clicked.
 */
package app.ui.dialog;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.edit.EditDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.ToolFileActivity;


import settings.FormErrorListener;
import com.google.android.ump.UserMessagingPlatform;
import com.alldocumentreader.office.reader.fileviewer.doc.databinding.FragmentSelectFileBinding;
import databinding.ToolFilesBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui.tool.SelectFileFragment;

public final class ClickDispatcher2 implements View.OnClickListener {

    public final int action;
    public final Object target;

    public ClickDispatcher2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Code 1 only closes the sort dialog; it neither reads the checkboxes nor calls the
        // dialog's listener.
        switch (action){
            case 0:
                NoInternetDialog dialog = (NoInternetDialog) target;
                dismissNoInternet(dialog, view);
                break;

            case 1:
                SortFileDialog dialog1 = (SortFileDialog) target;
                dismissSortDialog(dialog1, view);
                break;

            case 2:
                EditDocumentActivity edit = (EditDocumentActivity) target;
                goBack(edit, view);
                break;

            case 3:
                SettingActivity setting = (SettingActivity) target;
                showPrivacyOptions(setting, view);
                break;

            case 4:
                ToolFileActivity tool = (ToolFileActivity) target;
                selectFirstToolTab(tool, view);
                break;

            default:
                SelectFileFragment fragment = (SelectFileFragment) target;
                selectFirstFileTab(fragment, view);
                break;
        }
    }

    /**
     * Index 0 is the pager's first page; a null fragment throws before the binding is read.
     */
    private static void selectFirstFileTab(SelectFileFragment fragment, View it) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		((FragmentSelectFileBinding) fragment.getBinding()).viewPager.setCurrentItem(0);
	}

	private static void selectFirstToolTab(ToolFileActivity activity, View view) {
		Intrinsics.checkNotNullParameter(activity, "this$0");
		((ToolFilesBinding) activity.getBinding()).viewPager.setCurrentItem(0);
	}

	private static void showPrivacyOptions(SettingActivity activity, View it) {
		Intrinsics.checkNotNullParameter(activity, "this$0");
		// The consent manager must have been assigned before this button is used; while it is null
		// the call throws and no form is shown.
		if (activity.googleMobileAdsConsentManager == null) {
			Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
			throw null;
		}
		// The form is shown over this activity, and its outcome goes to a listener built around
		// the same activity.
		FormErrorListener listener = new FormErrorListener(activity);
		UserMessagingPlatform.showPrivacyOptionsForm(activity, listener);
	}

	private static void goBack(EditDocumentActivity activity, View view) {
		Intrinsics.checkNotNullParameter(activity, "this$0");
		// Delegates to the activity's own back handling, so this click has the same effect as
		// pressing back on that screen.
		activity.onBackPressed();
	}

	private static void dismissSortDialog(SortFileDialog dialog, View view2) {
		Intrinsics.checkNotNullParameter(dialog, "this$0");
		dialog.dismiss();
	}

	private static void dismissNoInternet(NoInternetDialog dialog, View view) {
		Intrinsics.checkNotNullParameter(dialog, "this$0");
		dialog.dismiss();
	}
}
