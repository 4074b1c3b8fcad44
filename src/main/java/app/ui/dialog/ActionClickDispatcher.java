/*
 * Routes a click to one of six actions chosen by the integer code given at construction, casting
 * the stored target to the type that action expects. Codes 0 to 4 dismiss the notification
 * question dialog, apply the sort dialog's choices, forward the click to a button, show the rate
 * dialog and move the tool pager to its second page. Any other code moves the file-selection pager
 * to its second page. The target and code must agree, because a mismatched pair fails with a
 * ClassCastException only when the view is clicked.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.edit.EditDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.ToolFileActivity;

import com.alldocumentreader.office.reader.fileviewer.doc.databinding.FragmentSelectFileBinding;
import n4.SortFileBinding;
import databinding.ToolFilesBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui.tool.SelectFileFragment;

public final class ActionClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick; values outside 0 to 4 fall to the default branch, so a code
     * of 7 behaves the same as 5.
     */
    public final int action;
    /**
     * Held as Object so one listener class can serve several screens; its real type is fixed by
     * action and checked only by the cast in onClick.
     */
    public final Object target;

    public ActionClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action){
            case 0:
                NotificationQuestionDialog dialog = (NotificationQuestionDialog) target;
                dismissNotificationDialog(dialog, view);
                break;

            case 1:
                SortFileDialog dialog1 = (SortFileDialog) target;
                applySort(dialog1, view);
                break;

            case 2:
                Button btn = (Button) target;
                performButtonClick(btn, view);
                break;

            case 3:
                SettingActivity activity = (SettingActivity) target;
                showRateDialog(activity, view);
                break;

            case 4:
                ToolFileActivity tool = (ToolFileActivity) target;
                selectSecondToolTab(tool, view);
                break;

            default:
                SelectFileFragment fragment = (SelectFileFragment) target;
                selectSecondFileTab(fragment, view);
                break;
        }
    }

    /**
     * Throws if the fragment is null, then shows the pager page at index 1, the second page.
     */
    private static void selectSecondFileTab(SelectFileFragment fragment, View it) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		((FragmentSelectFileBinding) fragment.getBinding()).viewPager.setCurrentItem(1);
	}

	private static void selectSecondToolTab(ToolFileActivity activity, View view) {
		Intrinsics.checkNotNullParameter(activity, "this$0");
		((ToolFilesBinding) activity.getBinding()).viewPager.setCurrentItem(1);
	}

	private static void showRateDialog(SettingActivity activity, View it) {
		Intrinsics.checkNotNullParameter(activity, "this$0");
		RateAppDialog dialog = new RateAppDialog();
		FragmentManager manager = activity.getSupportFragmentManager();
		// The class's simple name is used as the fragment tag, so the dialog can later be found
		// under that name in the activity's fragment manager.
		dialog.show(manager, RateAppDialog.class.getSimpleName());
	}

	private static void performButtonClick(Button btn, View view) {
				// Unlike the other branches, which throw on a null target, a null button is
				// skipped here; callOnClick runs the button's own listener without a touch event.
				if (btn != null) btn.callOnClick();
	}

	/**
	 * The three checkbox states are copied into the dialog's fields before notifying, so the
	 * dialog keeps the last choice even when no listener is set.
	 */
	private static void applySort(SortFileDialog dialog, View it) {
		Intrinsics.checkNotNullParameter(dialog, "this$0");
		dialog.byName = ((SortFileBinding) dialog.getBinding()).byName.isChecked();
		dialog.ascending = ((SortFileBinding) dialog.getBinding()).ascending.isChecked();
		dialog.favoriteOnly = ((SortFileBinding) dialog.getBinding()).favoriteOnly.isChecked();
		// The listener is optional, and the dialog is dismissed whether or not it was notified.
		if (dialog.listener != null) {
			dialog.listener.onSort(dialog.byName, dialog.ascending, dialog.favoriteOnly);
		}
		dialog.dismiss();
	}

	private static void dismissNotificationDialog(NotificationQuestionDialog dialog, View view) {
		Intrinsics.checkNotNullParameter(dialog, "this$0");
		dialog.dismiss();
	}
}
