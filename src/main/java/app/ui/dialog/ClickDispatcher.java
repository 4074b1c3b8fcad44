/*
 * Routes clicks from several screens through one listener: kind picks the action and target is
 * cast to the screen that owns it. Kind 0 reads a page number for a move-to-page dialog, 1 passes
 * a typed name to a rename dialog, 2 captures the document container as a bitmap, 3 closes the
 * language screen, and every other kind asks the update manager for update info. Each branch
 * null-checks its target, does its work and returns.
 */
package app.ui.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.util2.DocumentUtilsKt;
import app.hilt.FunctionObserver;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.BitmapSnapCoroutineKt;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.language.LanguageActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.UpdateFlowLauncher;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import ads.FragmentUtils;
import kotlinx.coroutines.CoroutineScopeKt;
import n4.DialogSaveSnapBinding;
import databinding.DialogMoveToPageBinding;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick; 0 to 3 each have their own action and any other value runs
     * the settings update check.
     */
    public final int kind;

    /**
     * Owner of the clicked view; it must be of the type the chosen kind expects, or the cast in
     * onClick throws ClassCastException.
     */
    public final Object target;

    public ClickDispatcher(Object obj, int kind) {


        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MoveToPageDialog target = (MoveToPageDialog)this.target;
                int DEFAULT_VALUE = MoveToPageDialog.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(target, "this$0");

                try {
                    // An empty field or non-numeric text makes parseInt throw. "12" reaches the
                    // listener as 12 and the dialog closes, while "" or "abc" shows the failure
                    // toast and the dialog stays open. An exception from the listener is caught
                    // the same way.
                    int value = Integer.parseInt(String.valueOf(((DialogMoveToPageBinding)target.getBinding()).edtPage.getText()));
                    MoveToPageDialog.PageSelectListener pageSelectListener= target.listener;
                    if (pageSelectListener!= null) {pageSelectListener.onPageSelected(value); }
                    target.dismiss();
                }
                catch (Exception e) { FragmentUtils.showToast(target, R.string.dialog_go_to_page_failed);
                }

                return;
            }
            case 1: {
                RenameFileDialog2 target = (RenameFileDialog2)this.target;

                int DEFAULT_VALUE= RenameFileDialog2.defaultValue;

                Intrinsics.checkNotNullParameter(target, "this$0");

                RenameFileDialog2.RenameListener renameListener = target.listener;

                // The dialog closes whether or not a listener is set, and the text is passed on
                // exactly as typed, including an empty name.
                if (renameListener != null) { String name = ((DialogSaveSnapBinding)target.getBinding()).edtFileName.getText().toString();

                    renameListener.onRename(name); }
                target.dismiss();
                return;
            }
            case 2: {
                Bitmap bitmap = null;

                ViewDocumentActivity target = (ViewDocumentActivity)this.target;

                int DEFAULT_PAGE = ViewDocumentActivity.DEFAULT_PAGE;

                Intrinsics.checkNotNullParameter(target, "this$0");

                TextView tevSnap= target.snapLabel;

                if (tevSnap!= null) {
                    // Fires the snap label's own click handler before the capture below.
                    tevSnap.callOnClick();

                } else { Intrinsics.throwUninitializedPropertyAccessException("tevSnap");
                }
                RelativeLayout container = (RelativeLayout) target.findViewById(R.id.doc_inner_container);

                try {
                    // If the container is not yet measured, its width or height is 0 and
                    // createBitmap throws. The empty catch then leaves bitmap null, so the error
                    // toast below is shown.
                    bitmap = Bitmap.createBitmap(container.getMeasuredWidth(),container.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    container.draw(new Canvas(bitmap));


                }
                catch (Exception e) { }

                // The bitmap and activity go to BitmapSnapCoroutine on the IO dispatcher in a
                // fresh scope, so the click returns without waiting.
                if (bitmap != null) { final Bitmap snap = bitmap; BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<Object, Object, Object>) (scope, continuation) -> BitmapSnapCoroutineKt.BitmapSnapCoroutine(snap, target, (Continuation) continuation));

                } else { DocumentUtilsKt.showToast(target, R.string.error_snap);
                }
                return;

            }
            case 3: {
                LanguageActivity target =(LanguageActivity) this.target;

                int defaultIndex = LanguageActivity.defaultIndex;

                Intrinsics.checkNotNullParameter(target, "this$0");
                target.finish();

                return;

            }
            default: {

                SettingActivity target = (SettingActivity)this.target;
                int defaultValue = SettingActivity.defaultValue;

                Intrinsics.checkNotNullParameter(target, "this$0");

                AppUpdateManager updateManager = target.appUpdateManager;

                Task infoTask;

                if (updateManager!= null) {
                    // getAppUpdateInfo is asynchronous, and the update flow starts only from the
                    // success listener below. A failed task has no listener here, so nothing
                    // follows.
                    infoTask = updateManager.getAppUpdateInfo();
                } else {
                    // The Kotlin helper always throws, so appUpdateManager must be set before this
                    // button can be clicked.
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }

                UpdateFlowLauncher updateFlowLauncher = new UpdateFlowLauncher(target);

                infoTask.addOnSuccessListener(new FunctionObserver(updateFlowLauncher));
                return;

            }

        }

    }
}
