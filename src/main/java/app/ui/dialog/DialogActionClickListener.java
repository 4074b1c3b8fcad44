/*
 * Handles the cancelling or secondary clicks for the same screens as ActionClickListener, again
 * choosing the branch from a fixed actionType and casting target to match it. Codes 0 to 4 go to
 * the delete dialog, permission dialog, survey dialog, save-as dialog and main activity, and any
 * other code goes to the settings activity. The permission branch does the real work: it sends the
 * user to the system screen that can grant storage access. It opens a different screen below API
 * 30 than from API 30 on.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import databinding.DialogPermissionBinding;
import androidx.core.content.ContextCompat;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.AsFileDialog;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch; it is fixed for the listener's lifetime.
     */
    public final int actionType;
    /**
     * Screen the click acts on; its class must fit actionType or the cast throws.
     */
    public final Object target;

    public DialogActionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                DeleteFileDialog deleteFileDialog = (DeleteFileDialog) target;
                int defaultPosition = DeleteFileDialog.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(deleteFileDialog, "this$0");
                // Closes the delete dialog without touching the file.
                deleteFileDialog.dismiss();
                break;
            case 1:
                PermissionDialogFragment permissionDialogFragment = (PermissionDialogFragment) target;
                int defaultFlag = PermissionDialogFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(permissionDialogFragment, "this$0");
                // Below API 30 storage access is covered by runtime permissions, which are checked
                // one by one; from API 30 only the all-files-access special permission is checked.
                if (Build.VERSION.SDK_INT < 30) {
                    Context requireContext = permissionDialogFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    MainDocumentActivity companion = MainDocumentActivity.Companion;
                    String[] permissions = MainDocumentActivity.storagePermissions;
                    Intrinsics.checkNotNullParameter(permissions, "permissions");
                    int length = permissions.length;
                    int i = 0;
                    boolean allGranted = true;
                    // Scans the permissions in order and stops at the first whose check is not
                    // PERMISSION_GRANTED (0). An empty array leaves allGranted true, so no
                    // settings screen opens.
                    while (true) {
                        if (i < length) {
                            if (!(ContextCompat.checkSelfPermission(requireContext, permissions[i]) != 0)) {
                                i++;
                            } else {
                                allGranted = false;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // Open the app's settings page when any permission is still missing
                    if (!allGranted) {
                        // The package URI points the app-details settings screen at this app,
                        // where the user can grant the missing permissions.
                        Uri uri = Uri.fromParts(
                                "package", ((DialogPermissionBinding) permissionDialogFragment.getBinding()).getRoot().getContext().getPackageName(), null);
                        Intrinsics.checkNotNullExpressionValue(uri, "fromParts(PACKAGE, bindi…ontext.packageName, null)");
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(uri);
                        ((DialogPermissionBinding) permissionDialogFragment.getBinding()).getRoot().getContext().startActivity(intent);
                    }
                } else if (!Environment.isExternalStorageManager()) {
                    try {
                        Uri uri = Uri.parse("package:com.alldocumentreader.office.reader.fileviewer.doc");
                        Intent manageIntent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
                        manageIntent.addCategory("android.intent.category.DEFAULT");
                        String format = String.format("package:%s", Arrays.copyOf(new Object[]{permissionDialogFragment.requireActivity().getApplicationContext().getPackageName()}, 1));
                        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                        // setData replaces the URI given to the constructor, so the screen opens
                        // for the running package name: for package a.b the data is package:a.b.
                        manageIntent.setData(Uri.parse(format));
                        permissionDialogFragment.startActivity(manageIntent);
                    } catch (Exception e) {
                        Intent fallbackIntent = new Intent();
                        fallbackIntent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        permissionDialogFragment.startActivity(fallbackIntent);
                        e.printStackTrace();
                    }
                }
                // Runs on every path, whether or not a settings screen was opened.
                permissionDialogFragment.dismiss();
                break;
            case 2:
                SurveyDialog surveyDialog = (SurveyDialog) target;
                int defaultFlag2 = SurveyDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(surveyDialog, "this$0");
                // Same action as ActionClickListener's survey code: it only refreshes the button
                // state.
                surveyDialog.updateButtonState();
                break;
            case 3:
                AsFileDialog.onCancelClick((AsFileDialog) target, view);
                break;
            case 4: {
                Activity mainActivity = (MainDocumentActivity) target;
                MainDocumentActivity companion = MainDocumentActivity.Companion;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Opens the settings screen on top of the main activity.
                mainActivity.startActivity(new Intent(mainActivity, SettingActivity.class));
                break;
            }
            default: {
                // Every actionType above 4 or below 0 lands here; the settings activity starts the
                // lifetime_app_features purchase with itself as the host.
                SettingActivity settingActivity = (SettingActivity) target;
                int settingFlag = SettingActivity.defaultValue;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                settingActivity.billingManager.launchBillingFlow(settingActivity, "lifetime_app_features");
                break;
            }
        }
    }
}
