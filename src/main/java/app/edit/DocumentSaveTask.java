/*
 * Backs two listeners with one object whose three fields are cast to different types in each entry
 * point. As a DoneListener it runs a report task on a new thread, waits up to two seconds for it
 * and then completes a CompletionSource with the stored result, or fails it with the given error.
 * As an SODocSaveListener it copies the file at a path to a target URI, starts a scan, shows
 * success and finishes the activity; on a non-zero status it logs the failure and shows an error
 * instead.
 */
package app.edit;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.edit.EditDocumentActivity;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.artifex.solib.SODocSaveListener;

import ads.BillingResponseCodes;

import app.codec.CodecUtils;
import app.config.DocFileProvider;
import app.remoteconfig.RemoteConfigHelper;
import app.util2.DocumentUtilsKt;

import completion.CompletionSource;

import listeners.DoneListener;

import reports.ReportTask;
import reports.ReportWriter;

import tasks.TaskResult;
import tasks.TaskUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Shared task; the types of the three values depend on the interface it is used through.
 */
public final class DocumentSaveTask implements SODocSaveListener, DoneListener {
	public final Object activity;
	public final Object pdfPath;
	public final Object uri;

	public DocumentSaveTask(Object activity, Object pdfPath, Object uri) {
		this.activity = activity;
		this.pdfPath = pdfPath;
		this.uri = uri;
	}

	@Override
	public void onDone(Exception error) {
		ReportWriter writer = (ReportWriter) this.activity;
		CompletionSource completion = (CompletionSource) this.pdfPath;
		TaskResult result = (TaskResult) this.uri;
		// A null writer throws here, before any thread is started.
		Objects.requireNonNull(writer);

		if (error == null) {
			final CountDownLatch latch = new CountDownLatch(1);
			(new Thread(new ReportTask(writer, latch))).start();
			TimeUnit unit = TimeUnit.SECONDS;
			ExecutorService executor = TaskUtils.EXECUTOR;

			// Wait up to two seconds, even across interrupts, then restore the interrupt flag
			boolean interrupted = false;
			try {
				long remainingNanos = unit.toNanos(2L);
				// Each retry recomputes the remaining time from a fixed deadline, so interrupts
				// never stretch the total wait past two seconds; once the deadline has passed,
				// await returns at once.
				for (long deadline = System.nanoTime() + remainingNanos; ; remainingNanos = deadline - System.nanoTime()) {
					try {
						latch.await(remainingNanos, TimeUnit.NANOSECONDS);
						break;
					} catch (InterruptedException ignored) {
						interrupted = true;
					}
				}
			} finally {
				if (interrupted) {
					Thread.currentThread().interrupt();
				}
			}

			// The result is set whether the latch reached zero or the wait timed out, since
			// await's boolean is not checked.
			completion.setResult(result);
		} else {
			completion.setError(error);
		}
	}

	public void onComplete(int status, int error) {
		try {
			final EditDocumentActivity editActivity = (EditDocumentActivity) this.activity;
			final String path = (String) this.pdfPath;
			final Uri targetUri = (Uri) this.uri;

			// Only status 0 takes the copy path; any other value is logged as a save failure.
			if (status == 0) {
				File sourceFile = new File(path);
				Uri sourceUri = Uri.fromFile(sourceFile);
				InputStream input = editActivity.getContentResolver().openInputStream(sourceUri);
				// A null stream skips the copy, so no toast appears and the loading dialog stays
				// open.
				if (input != null) {
					BufferedInputStream bufferedInput = input instanceof BufferedInputStream
							? (BufferedInputStream) input
							: new BufferedInputStream(input, 8192);
					Throwable inputFailure = null;

					try {
						// A null descriptor ends the save with only the input closed and nothing
						// shown to the user.
						ParcelFileDescriptor descriptor = editActivity.getContentResolver().openFileDescriptor(targetUri, "w");
						if (descriptor != null) {
							Throwable descriptorFailure = null;
							try {
								FileOutputStream output = new FileOutputStream(descriptor.getFileDescriptor());
								Throwable outputFailure = null;
								try {
									BillingResponseCodes.copy(bufferedInput, output, 8192);
									DocFileProvider.INSTANCE.startScan();
									output.close();
									DocumentUtilsKt.showToast(editActivity, R.string.save_successfully);
									editActivity.focusFinish();
								} catch (Throwable copyError) {
									outputFailure = copyError;
									throw copyError;
								} finally {
									// Resources close innermost first (output, then descriptor,
									// then input), and each closer receives the failure in flight,
									// if any.
									CodecUtils.closeWithSuppression(output, outputFailure);
								}
							} catch (Throwable writeError) {
								descriptorFailure = writeError;
								throw writeError;
							} finally {
								CodecUtils.closeWithSuppression(descriptor, descriptorFailure);
							}
						}
					} catch (Throwable readError) {
						inputFailure = readError;
						throw readError;
					} finally {
						CodecUtils.closeWithSuppression(bufferedInput, inputFailure);
					}
				}
			} else {
				RemoteConfigHelper.INSTANCE.logFileSaveFailure();
				DocumentUtilsKt.showToast(editActivity, R.string.sodk_editor_error_saving_document);
				editActivity.dialogLoading.dismiss();
			}
		} catch (Throwable thrown) {
			// Any failure, including a checked one from opening or copying, reaches the caller of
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
