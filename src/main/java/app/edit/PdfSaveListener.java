/*
 * Writes a document that the editor has saved at a PDF path out to a target URI. On status 0 it
 * opens the file through the content resolver, opens the target in write mode, copies in 8192-byte
 * chunks, starts a file scan, shows a success toast and finishes the activity. On any other status
 * it logs the failure, shows an error toast and dismisses the loading dialog.
 */
package app.edit;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.edit.EditDocumentActivity;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.artifex.solib.SODocSaveListener;

import kotlin.io.ByteStreamsKt;

import kotlin.io.CloseableKt;
import app.config.DocFileProvider;
import app.remoteconfig.RemoteConfigHelper;
import app.util2.DocumentUtilsKt;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class PdfSaveListener implements SODocSaveListener {

    public final EditDocumentActivity activity;
    public final String pdfPath;
    public final Uri uri;

    public PdfSaveListener(EditDocumentActivity activity, String pdfPath, Uri uri) {
        this.activity = activity;
        this.pdfPath = pdfPath;
        this.uri = uri;
    }

    public final void onComplete(int status, int info) {
        try {
            final EditDocumentActivity activity = this.activity;
            final String pathPdf = this.pdfPath;
            final Uri uri = this.uri;

            if (status == 0) {
                File pdfFile = new File(pathPdf);
                Uri sourceUri = Uri.fromFile(pdfFile);
                // A null stream skips everything, so neither toast appears and the loading dialog
                // stays open.
                InputStream inputStream = activity.getContentResolver().openInputStream(sourceUri);

                if (inputStream != null) {
                    // Reuses the stream if it is already buffered, otherwise wraps it in an
                    // 8192-byte buffer.
                    BufferedInputStream bufferedInput = inputStream instanceof BufferedInputStream
                            ? (BufferedInputStream) inputStream
                            : new BufferedInputStream(inputStream, 8192);

                    Throwable caughtBeforeClose = null;
                    try {
                        // A null descriptor for the target also ends the save without a message,
                        // with only the input closed.
                        ParcelFileDescriptor pfdOutput = activity.getContentResolver().openFileDescriptor(uri, "w");
                        if (pfdOutput != null) {
                            Throwable caught = null;
                            try {
                                FileOutputStream outputStream = new FileOutputStream(pfdOutput.getFileDescriptor());
                                Throwable caughtInside = null;
                                try {
                                    ByteStreamsKt.copyTo(bufferedInput, outputStream, 8192);
                                    DocFileProvider.INSTANCE.startScan();
                                    // The output is closed before success is reported, so a close
                                    // failure skips the toast and finish; the later closeFinally
                                    // is then a second close, which does nothing.
                                    outputStream.close();
                                    DocumentUtilsKt.showToast(activity, R.string.save_successfully);
                                    activity.focusFinish();
                                } catch (Throwable innerException) {
                                    caughtInside = innerException;
                                    throw caughtInside;
                                } finally {
                                    // closeFinally closes the resource and, if a failure is in
                                    // flight, attaches any close error to it as suppressed; the
                                    // three resources close innermost first.
                                    CloseableKt.closeFinally(outputStream, caughtInside);
                                }
                            } catch (Throwable outerException) {
                                caught = outerException;
                                throw caught;
                            } finally {
                                CloseableKt.closeFinally(pfdOutput, caught);
                            }
                        }
                    } catch (Throwable e) {
                        caughtBeforeClose = e;
                        throw caughtBeforeClose;
                    } finally {
                        CloseableKt.closeFinally(bufferedInput, caughtBeforeClose);
                    }
                }
            } else {
                RemoteConfigHelper.INSTANCE.logFileSaveFailure();
                DocumentUtilsKt.showToast(activity, R.string.sodk_editor_error_saving_document);
                activity.dialogLoading.dismiss();
            }
        } catch (Throwable thrown) {
            // Any failure, including one from opening the streams, reaches the caller of
            // onComplete instead of being shown to the user.
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions pass through the listener method, which declares none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
