package app.ui.main;

import app.support.core.z_2;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.ads.ConsentCallback;
import app.config.DocFileProvider;
import app.consent.AdsConsentManager;
import app.dialog.LoadingDialog;
import app.edit.DocumentSaveListener;
import app.edit.HandleFileCreateCoroutine;
import app.edit.PdfSaveListener;
import app.log.ErrorLogger;
import app.util2.DocumentUtilsKt;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.edit.EditDocumentActivity;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.artifex.sonui.editor.NUIDocViewS;
import com.artifex.sonui.editor.SODocSession;
import com.artifex.sonui.editor.SOFileState;
import com.google.firebase.abt.AbtException;

import ek.i;

import app.fonts.g0_2;

import h9.v_2;

import hb.g_2;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.jvm.functions.Function1;

/**
 * Gom nhiều callback nhỏ; mỗi phương thức ép kiểu target theo đối tượng tương ứng.
 */
public final class ActionHandler implements hb.e_2, v_2.b_2, hb.f_2, v2.c_2.c_3, androidx.activity.result.b_2, fg.e_2, hb.a_2,
        nc.c_2.a_2, xd.a_2.a_3 {

    /**
     * Each method casts target to its own type, so an instance serves only the callback matching
     * that type; others throw ClassCastException.
     */
    public final Object target;

    public ActionHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object a(Object o) {
        v_2 store = (v_2) target;
        SQLiteDatabase database = (SQLiteDatabase) o;
        // Dropped events are deleted first, then the global state row is stamped with the time
        // read from store.b.a().
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.a()).execute();
        return null;
    }

    @Override
    public v2.c_2 b(v2.c_2.b_2 configuration) {
        Context context = (Context) target;
        String name = configuration.b;
        v2.c_2.a_2 callback = configuration.c;
        // A missing callback is rejected before the name; an empty or null name fails because this
        // configuration uses the no backup directory.
        if (callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        }
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new w2.b_2(context, name, callback, true, true);
    }

    @Override
    public void c(Object o) {
        Function1 function = (Function1) target;
        function.invoke(o);
    }

    @Override
    public void d(Object o) {
        EditDocumentActivity activity = (EditDocumentActivity) target;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) o;
        // -1 is Activity.RESULT_OK; any other result code, a missing intent or missing data is
        // ignored without feedback.
        if (result.a_5 == -1) {
            Intent intent = result.b;
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    // Any exception below, including a null current doc view, shows the error
                    // toast and dismisses the loading dialog.
                    try {
                        // 3 = quyền đọc và ghi
                        activity.getContentResolver().takePersistableUriPermission(data, 3);
                        SODocSession session = NUIDocViewS.currentNUIDocView().getSession();
                        if (session == null) {
                            DocumentUtilsKt.showToast(activity, R.string.sodk_editor_error_saving_document);
                        } else {
                            SOFileState fileState = session.getFileState();
                            LoadingDialog dialogLoading = activity.dialogLoading;
                            LoadingDialog.show$default(dialogLoading, null, null, 3);
                            z_2.p(dj.c_2.a(g0_2.b), null, 0, new HandleFileCreateCoroutine(data, null), 3, null);
                            // 0: lưu lại tài liệu; 1: xuất ra PDF cùng tên
                            int saveType = activity.saveType;
                            // Only save types 0 and 1 start a save; the loading dialog is already
                            // shown for any type.
                            if (saveType != 0) {
                                if (saveType == 1) {
                                    String internalPath = fileState.getInternalPath();
                                    String internalPathForExtension = fileState.getInternalPath();
                                    String baseName = internalPath.substring(0, i.u(internalPathForExtension, ".", 0, false, 6));
                                    String pdfPath = baseName + ".pdf";
                                    session.getDoc().b(pdfPath, false, new PdfSaveListener(activity, pdfPath, data));
                                }
                            } else {
                                String internalPath = fileState.getInternalPath();
                                session.getDoc().a(internalPath, new DocumentSaveListener(activity, internalPath, data));
                            }
                        }
                    } catch (Exception e) {
                        ErrorLogger.log();
                        DocumentUtilsKt.showToast(activity, R.string.sodk_editor_error_saving_document);
                        activity.dialogLoading.dismiss();
                    }
                }
            }
        }
    }

    @Override
    public Object e(g_2 task) {
        ee.b_2 remoteConfig = (ee.b_2) target;
        boolean activated;
        // On success the in-memory fetched cache and its file on disk are cleared, each under its
        // own lock, before experiments are reported.
        if (task.o()) {
            fe.e_2 cache = remoteConfig.d;
            synchronized (cache) {
                cache.c = hb.j_2.e(null);
            }
            fe.l storage = cache.b;
            synchronized (storage) {
                storage.a.deleteFile(storage.b);
            }
            if (task.l() != null) {
                JSONArray experiments = ((fe.f_2) task.l()).d;
                // ABT parse or update failures are only logged; the result still counts as
                // activated.
                if (remoteConfig.b != null) {
                    try {
                        List<Map<String, String>> list = ee.b_2.d(experiments);
                        remoteConfig.b.c(list);
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (AbtException e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            activated = true;
        } else {
            activated = false;
        }
        // False only when the task did not succeed; a null activated config still returns true.
        return activated;
    }

    @Override
    public void f(xd.b_2 provider) {
        ed.c_2 crashlytics = (ed.c_2) target;
        // 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        crashlytics.b.set((ed.a_2) provider.get());
    }

    @Override
    public void g(cg.f_2 refreshLayout) {
        DetailDocTypeActivity activity = (DetailDocTypeActivity) target;
        // The refresh flag is set even without a presenter; a scan starts only when a presenter
        // exists.
        activity.isRefreshing = true;
        if (activity.getPresenter() != null) {
            DocFileProvider.INSTANCE.startScan();
        }
    }

    @Override
    public g_2 h(Object o) {
        ee.b_2 remoteConfig = (ee.b_2) target;
        g_2<fe.f_2> firstTask = remoteConfig.d.b();
        g_2<fe.f_2> secondTask = remoteConfig.e.b();
        // Both tasks from d and e are handed to h9.l, whose continuation runs on remoteConfig.c.
        return hb.j_2.g(firstTask, secondTask).j(remoteConfig.c, new h9.l(remoteConfig, firstTask, secondTask));
    }

    @Override
    public void i(nc.e_2 error) {
        // The listener must also be a ConsentCallback, or the cast fails.
        AdsConsentManager.OnConsentGatheringCompleteListener listener = (AdsConsentManager.OnConsentGatheringCompleteListener) target;
        ((ConsentCallback) listener).onConsentGatheringComplete(error);
    }
}
