/*
 * Adapts a single target object to four callbacks: task success, activity result, pull-to-refresh
 * and consent-update failure. Each override casts target to the one type it expects, so an
 * instance works only for the callback that matches its target; any other use throws
 * ClassCastException. The activity-result path takes the Uri the user picked and keeps access to
 * it. It then starts a background coroutine for that Uri and saves the current editor session in
 * place or as a PDF while a loading dialog is shown.
 */
package app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.config.DocFileProvider;
import app.consent.AdsConsentManager;
import app.dialog.LoadingDialog;
import app.edit.HandleFileCreateCoroutine;
import app.edit.PdfSaveListener;
import app.remoteconfig.RemoteConfigHelper;
import app.util2.DocumentUtilsKt;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.edit.EditDocumentActivity;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.artifex.sonui.editor.NUIDocViewS;
import com.artifex.sonui.editor.SODocSession;
import com.artifex.sonui.editor.SOFileState;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function1;

/**
 * Gom nhiều callback nhỏ; mỗi phương thức ép kiểu target theo đối tượng tương ứng.
 */
public final class ActionHandler implements com.google.android.gms.tasks.OnSuccessListener<Object>, ActivityResultCallback<ActivityResult>,
        OnRefreshListener, ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final Object target;

    public ActionHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object o) {
        // The target must be a Function1, and the success result is passed to it unchanged.
        Function1 function = (Function1) target;
        function.invoke(o);
    }

    @Override
    public void onActivityResult(ActivityResult o) {
        EditDocumentActivity activity = (EditDocumentActivity) target;
        ActivityResult result = o;
        // -1 is Activity.RESULT_OK; other result codes, or a missing intent or Uri, are ignored
        // without any message.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    try {
                        // 3 = quyền đọc và ghi
                        activity.getContentResolver().takePersistableUriPermission(data, 3);
                        // The session comes from the globally current document view, not from the
                        // activity; with no session, the error toast is shown and no dialog
                        // appears.
                        SODocSession session = NUIDocViewS.currentNUIDocView().getSession();
                        if (session == null) {
                            DocumentUtilsKt.showToast(activity, R.string.sodk_editor_error_saving_document);
                        } else {
                            SOFileState fileState = session.getFileState();
                            LoadingDialog dialogLoading = activity.dialogLoading;
                            dialogLoading.show();
                            // The IO-dispatcher coroutine is started but not awaited, so it runs
                            // alongside the save below.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandleFileCreateCoroutine(data, null));
                            // 0: lưu lại tài liệu; 1: xuất ra PDF cùng tên
                            int saveType = activity.saveType;
                            // Only 0 and 1 start a save; any other value leaves the dialog showing
                            // with nothing started.
                            if (saveType != 0) {
                                if (saveType == 1) {
                                    String internalPath = fileState.getInternalPath();
                                    String internalPathForExtension = fileState.getInternalPath();
                                    // Cuts at the last dot, so /docs/report.docx becomes
                                    // /docs/report and then /docs/report.pdf; with no dot,
                                    // lastIndexOf gives -1, substring throws, and the catch
                                    // reports the failure.
                                    String baseName = internalPath.substring(0, internalPathForExtension.lastIndexOf("."));
                                    String pdfPath = baseName + ".pdf";
                                    session.getDoc().saveToPDF(pdfPath, false, new PdfSaveListener(activity, pdfPath, data));
                                }
                            } else {
                                String internalPath = fileState.getInternalPath();
                                // Saves over the document's own internal path, and PdfSaveListener
                                // receives that path along with the picked Uri.
                                session.getDoc().saveTo(internalPath, new PdfSaveListener(activity, internalPath, data));
                            }
                        }
                    } catch (Exception e) {
                        // Any exception from the permission call, the session lookup or starting
                        // the save is logged, shown as a toast, and closes the loading dialog.
                        RemoteConfigHelper.logFileSaveFailure();
                        DocumentUtilsKt.showToast(activity, R.string.sodk_editor_error_saving_document);
                        activity.dialogLoading.dismiss();
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        DetailDocTypeActivity activity = (DetailDocTypeActivity) target;
        // needReload is set even when there is no presenter; the scan starts only when a presenter
        // exists.
        activity.needReload = true;
        if (activity.getPresenter() != null) {
            DocFileProvider.INSTANCE.startScan();
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        AdsConsentManager.ConsentCompleteListener listener = (AdsConsentManager.ConsentCompleteListener) target;
        // The form error is passed straight on as the result of consent gathering.
        listener.onConsentGatheringComplete(error);
    }
}
