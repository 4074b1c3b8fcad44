package app.ui.dialog;

import android.util.Log;
import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.edit.EditDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.ToolFileActivity;

import java.util.Objects;

import settings.FormErrorListener;
import consent.ConsentInformation;
import consent.ConsentManager;
import consent.MainThread;
import app.core2.Platform;
import databinding.SelectFileBinding;
import databinding.ToolFileBinding;
import form.ConsentForm;
import jobs.AlreadyConsentTask;
import jobs.ConsentErrorCallback;
import jobs.LoadFormTask;
import jobs.ShowNoFormTask;
import kotlin.jvm.internal.Intrinsics;
import app.ui.tool.SelectFileFragment;
import tasks.ConsentErrorTask;
import tasks.ConsentUnknownTask;
import tasks.ConsentUpdateTask;

/**
 * One listener class serves several screens. action picks both the handler and the type that
 * target is cast to. A mismatched pair throws ClassCastException.
 */
public final class ClickDispatcher2 implements View.OnClickListener {

    public final int action;
    public final Object target;

    public ClickDispatcher2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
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

            // Any action outside 0–4 treats target as a SelectFileFragment.
            default:
                SelectFileFragment fragment = (SelectFileFragment) target;
                selectFirstFileTab(fragment, view);
                break;
        }
    }

    private static void selectFirstFileTab(SelectFileFragment fragment, View it) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		((SelectFileBinding) fragment.getBinding()).viewPager.setCurrentItem(0);
	}

	private static void selectFirstToolTab(ToolFileActivity activity, View view) {
		Intrinsics.checkNotNullParameter(activity, "this$0");
		((ToolFileBinding) activity.getBinding()).viewPager.setCurrentItem(0);
	}

	/**
	 * Opens the privacy options form through the consent platform. Outcomes reach
	 * FormErrorListener on the main thread.
	 */
	private static void showPrivacyOptions(SettingActivity activity, View it) {
		Intrinsics.checkNotNullParameter(activity, "this$0");
		// Throws if the activity's consent manager field has not been set.
		if (activity.googleMobileAdsConsentManager == null) {
			Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
			throw null;
		}
		FormErrorListener listener = new FormErrorListener(activity);
		ConsentManager consentPolicy = Platform.getInstance(activity).getPolicy();
		final ConsentManager consentManager = consentPolicy;
		Objects.requireNonNull(consentManager);
		// Must run on the main thread; this asserts it.
		MainThread.assertMainThread();
		final ConsentInformation consentInfo = Platform.getInstance(activity).getDispatcher();
		// Without consent information, an error is posted to the listener instead.
		if (consentInfo == null) {
			MainThread.mainHandler.post(new ConsentErrorTask(listener, 3));
		} else if (consentInfo.loader.pendingRequest.get() != null || consentInfo.getStatus() == 2) {
			if (consentInfo.getStatus() == 2) {
				MainThread.mainHandler.post(new AlreadyConsentTask(listener, 3));
			} else {
				ConsentForm consentForm = (ConsentForm) consentManager.formReference.get();
				if (consentForm == null) {
					MainThread.mainHandler.post(new ShowNoFormTask(listener, 2));
				} else {
					consentForm.show(activity, listener);
					// After the form is shown, a new form load is queued on the manager's
					// executor.
					consentManager.executor.execute(new LoadFormTask(consentManager, 3));
				}
			}
		} else {
			// Status is unknown at this point. A fresh info request is made only if an update was
			// already called and no retry is running.
			MainThread.mainHandler.post(new ConsentUnknownTask(listener, 5));
			if (consentInfo.isUpdateCalled()) {
				boolean retryInProgress;
				// The flag is read under consentInfo.lock and set before the request. A second
				// click during a retry therefore only logs.
				synchronized (consentInfo.lock) {
					retryInProgress = consentInfo.retryInProgress;
				}
				if (!retryInProgress) {
					consentInfo.setRetryInProgress(true);
					consentInfo.requester.request(activity, consentInfo.requestParameters, new ConsentUpdateTask(consentInfo, 12), new ConsentErrorCallback(consentInfo));
					return;
				}
			}
			// Reached when no update was ever called or a retry is already running. Both flags are
			// logged.
			boolean consentUpdateHasBeenCalled = consentInfo.isUpdateCalled();
			boolean retryRequestIsInProgress;
			synchronized (consentInfo.lock) {
				retryRequestIsInProgress = consentInfo.retryInProgress;
			}
			Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentUpdateHasBeenCalled + ", retryRequestIsInProgress=" + retryRequestIsInProgress);
		}
	}

	private static void goBack(EditDocumentActivity activity, View view) {
		Intrinsics.checkNotNullParameter(activity, "this$0");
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
